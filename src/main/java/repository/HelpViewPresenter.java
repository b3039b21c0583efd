/*
 * Implements the HelpView contract, holding the callback passed at construction.
 */
package repository;

public class HelpViewPresenter implements HelpView {
    private  HelpViewCallback callback;
    public HelpViewPresenter(HelpViewCallback callback){
        this.callback = callback;
    }


}
