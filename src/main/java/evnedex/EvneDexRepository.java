package evnedex;

import app.mvp.MvpModel;

/**
 * Each call returns at once; results arrive later through RepositoryCallback.
 */
public interface EvneDexRepository extends MvpModel {

    /**
     * set Tap Function
     *
     * @param isLeft is Left
     * @param type   tap function type
     */
    void setTapFunction(boolean isLeft, int type);

    /**
     * getNoise Control Function
     */
    void getSyvaRoFunction();

    /**
     * setNoise Control Function
     *
     * @param isLeft is Left
     * @param type   noise control type
     */
    void setSyvaRoFunction(boolean isLeft, int type);

    /**
     * getThreeClickFunction
     */
    void getThreeClickFunction();

    /**
     * Implemented by EvneDexPresenter; calls may come on any thread, so implementers must
     * switch to the UI thread themselves.
     */
    interface RepositoryCallback {
        /**
         * notify tap function update
         */
        void onTapFunctionUpdated(boolean updated, int type);

        /**
         * notify noise control mode loaded
         */
        void onSyvaRoFunctionLoaded(int leftAncControl, int rightAncControl);

        /**
         * notify new noise control mode is set
         */
        void onSyvaRoFunctionSet(boolean set, int type);

        /**
         * notify three click mode loaded
         */
        void onThreeClickFunctionLoaded(int leftAncControl, int rightAncControl);
    }
}
