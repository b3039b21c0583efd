/*
 * Declares routing for the current device: two visibility checks plus opening a help search page
 * and a FAQ page.
 */
package devicedetail;

import android.content.Context;

import app.mvp.MvpModel;

public interface CurrentDeviceRoute extends MvpModel {

    boolean isCapabilityAvailable();

    boolean canShowFeature(Context context);

    void openSearchHelp(String sharpName, Context context);

    void openFaqPage(String title, Context activity);

    interface Navigator {

    }
}
