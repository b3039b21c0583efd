package router;

/**
 * Looks a service up by the interface it is registered under and its path, as FentaViaHelper does.
 */
public class ServiceRouter {
    public static <T> T getService(Class<T> clazz, String path) {
        return FentaViaHelper.getService(clazz, path);
    }
}
