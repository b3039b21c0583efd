package themeapi;

/**
 * The theme service (/theme/service/ThemeApi), which the theme module registers: where it resolves,
 * the Me page opens the theme pages of this app (MyPresenter). Its callers only ask whether it is
 * there.
 */
public interface ThemeApi {
}
