package router.providers;

import android.content.Context;

import theme.ThemeDataManager;

public class ThemeServiceCreator extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // The theme data of the process is one; the context is ignored.
        return ThemeDataManager.getInstance();
    }
}
