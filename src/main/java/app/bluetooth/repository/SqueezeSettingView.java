package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;

import app.mvp.MvpModel;

public interface SqueezeSettingView extends MvpModel {
    interface SqueezeSettingCallback {
        void onSqueezeSetting(ChannelSettingsB settings);
    }
   /**
    * The status is sent together with a fixed second byte of 2, the same value onSqueezeNotify
    * filters on.
    */
   void setSqueezeFunction(int status);

   void unregisterNotify();

   /**
    * -1 for up or right sends null for that position. left is always narrowed and sent.
    */
   void setSqueezeFunctions(int left, int up, int right);

   void registerNotify();
}
