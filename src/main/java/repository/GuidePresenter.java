/*
 * Implements the GuideView model contract and keeps the GuideCallback it is given.
 */
package repository;

public class GuidePresenter implements GuideView {
    private  GuideCallback callback;
    public GuidePresenter(GuideCallback callback){this.callback = callback;}

}
