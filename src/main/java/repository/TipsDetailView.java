/*
 * Model contract for attaching a context to a detection service and checking a model name against
 * it.
 */
package repository;

import android.content.Context;

import app.mvp.MvpModel;

public interface TipsDetailView extends MvpModel {
    void startService(Context context);

    boolean checkPackage(String model);

    interface TipsDetailCallback {

    }
}
