package mivetor;

/**
 * Binding variable ids of the laboratory layouts; the same numbers as the laboratory
 * DataBinderMapperImpl's brIdNames (0 _all, 1 bean, 2 currentPosition, 3 maxPosition, 4 viewModel).
 */
public class BindingVariables {
    public static final int primaryValue = 0;

    public static final int settingsItem = 1;

    public static final int positionValue = 2;

    public static final int totalCountValue = 3;

    public static final int viewModel = 4;
}
