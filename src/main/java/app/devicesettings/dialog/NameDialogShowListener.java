/*
 * When the rename dialog appears, this fetches its edit field from the builder and asks the input
 * method service to show the soft keyboard for it. If a handler was supplied, it runs a subclass
 * hook and queues message 5 for 500 ms later. Finally it attaches a watcher that enforces the name
 * byte limit. The activity is held weakly, and the application context is captured at construction
 * for the service lookup.
 */
package app.devicesettings.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.huawei.audiodevicekit.devicesettings.receiver.InputMethodResultReceiver;
import com.huawei.audiodevicekit.devicesettings.widget.CustomNewDialog;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.ref.WeakReference;

public class NameDialogShowListener<T extends MyBaseAppCompatActivity> implements DialogInterface.OnShowListener {
    private static final String TAG = "b";
    private WeakReference<MyBaseAppCompatActivity> activityRef;
    private EditText editText;
    private Handler handler;
    private CustomNewDialog.Builder builder;
    private Context context;

    public NameDialogShowListener(MyBaseAppCompatActivity activity, Handler handler, CustomNewDialog.Builder builder){
        activityRef = new WeakReference<>(activity);
        // The activity must be non-null here, or construction throws.
        this.context = activity.getApplicationContext();
        this.handler = handler;
        this.builder = builder;
    }

    /**
     * This hook is empty by default. It runs just before the delayed message is queued, and only
     * when a handler exists.
     */
    protected void onDialogShown() {
    };

    @Override
    public void onShow(DialogInterface dialog) {
        if (dialog == null) {
            LogUtils.w(TAG,"onShow dialog is null");
            return;
        }
        if (this.builder != null) {
            // The field is re-read on each show, so a null builder keeps the field from an earlier
            // show, or null on the first one.
            this.editText = this.builder.getEditText();
        }
        if (this.editText == null) {
            LogUtils.w(TAG,"onShow mEditText is null");
            return;
        }
        if (context == null) {
            LogUtils.w(TAG,"onShow mContext is null");
            return;
        }
        MyBaseAppCompatActivity activity = activityRef.get();
        if (activity == null) {
            // A cleared activity is only logged, and the keyboard receiver and watcher below still
            // get the null activity.
            LogUtils.w(TAG,"onShow activity is null");
        }
        Object inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager instanceof InputMethodManager) {
            ((InputMethodManager) inputMethodManager).showSoftInput(this.editText, 0, new InputMethodResultReceiver(activity, handler));
        }
        if (handler != null) {
            onDialogShown();
            // Message 5 arrives on the handler's thread 500 ms after the dialog shows.
            handler.sendEmptyMessageDelayed(5, 500);
        }
        // Each show adds another watcher, so a dialog shown twice has two watchers on its field.
        this.editText.addTextChangedListener(new NameLengthTextWatcher(activity, builder));
    }
}
