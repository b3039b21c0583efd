package repository;

/**
 * Keeps the callback without calling it, so null passes unnoticed.
 */
public class ServiceViewPresenter implements ServiceView {
    private ServiceCallback callback;
    public ServiceViewPresenter( ServiceCallback callback){
        this.callback = callback;
    }


}
