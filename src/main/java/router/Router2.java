package router;

import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.Request;

/**
 * Opens a page by its route path. The request that comes back takes the extras for the page
 * (putExtra) and starts it (start); the routes are the {@code @Router} paths that RouterLoader
 * lists.
 */
public class Router2 {
    public static Request build(String path) {
        return DRouter.build(path);
    }
}
