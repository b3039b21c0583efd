package router.providers;

import com.didi.drouter.store.IRouterProxy;

/**
 * Base of the creators that the service table hands to DRouter: each creator builds its service in
 * this process, and none of them calls a service method by name.
 */
public abstract class ServiceProxy implements IRouterProxy {
    @Override
    public Object callMethod(Object instance, String methodName, Object... args) throws RemoteMethodMatchException {
        throw new RemoteMethodMatchException();
    }
}
