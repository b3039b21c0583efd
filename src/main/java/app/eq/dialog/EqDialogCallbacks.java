/*
 * Feature ability for EQ dialogs: rename, save confirmation and name lookup each deliver their
 * result through a nested one-method callback.
 */
package app.eq.dialog;

import feature.ability.FeatureAbility;

/**
 * EQ 对话框回调抽象。
 */
public interface EqDialogCallbacks extends FeatureAbility {

    void requestRename(String name, RenameCallback callback);

    void confirmSave(String name, boolean override, SaveCallback callback);

    void queryName(String name, QueryCallback callback);

    interface RenameCallback {
        /**
         * Reports whether the entered name was empty and whether it already exists.
         */
        void onRenameFinished(boolean isEmpty, boolean nameExists);
    }

    interface SaveCallback {
        void onResult(boolean success);
    }

    interface QueryCallback {
        void onResult(boolean exists);
    }
}
