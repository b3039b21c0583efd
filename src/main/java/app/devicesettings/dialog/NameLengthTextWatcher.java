/*
 * Caps the rename dialog's edit field at 63 UTF-8 bytes. After each change it re-reads the field.
 * If the text is too long, it cuts the text back, moves the cursor to the end and shows a limit
 * warning on the dialog. The activity is held softly and is used only for the warning string. If
 * the activity, builder, field or text is missing, the change is ignored.
 */
package app.devicesettings.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.devicesettings.widget.CustomNewDialog;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;

import java.lang.ref.SoftReference;
import java.nio.charset.StandardCharsets;

public class NameLengthTextWatcher implements TextWatcher {
    private SoftReference<MyBaseAppCompatActivity> activityRef;
    private CustomNewDialog.Builder builder;

    public NameLengthTextWatcher(MyBaseAppCompatActivity activity, CustomNewDialog.Builder builder){
        activityRef = new SoftReference<>(activity);
        this.builder = builder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (activityRef == null) {
            return;
        }
        MyBaseAppCompatActivity context = activityRef.get();
        if (context == null) {
            return;
        }
        if (builder == null) {
            return;
        }
        // The full current text is read from the field instead of the change arguments, so pastes
        // and edits anywhere are measured whole.
        EditText edit = builder.getEditText();
        if (edit == null) {
            return;
        }
        CharSequence charSequence = edit.getText();
        if (charSequence == null) {
            return;
        }
        String editNameUtf8 = charSequence.toString();
        // the name is limited to 63 UTF-8 bytes
        if (editNameUtf8.getBytes(StandardCharsets.UTF_8).length > 63) {
            String subStringSequence = editNameUtf8.toString();
            // Calling setText inside the cut fires this method again, this time with the shortened
            // text.
            truncateToMaxBytes(edit, subStringSequence);
            builder.showWarning(context.getString(R.string.modify_device_name_max_word_limit_exceeded));
        }
    }
    /**
     * For example, take 62 ASCII letters followed by "é" (2 bytes). The 63-byte copy ends with the
     * first byte of "é", which decodes to U+FFFD. Re-encoded, that is 65 bytes, so the last char
     * is dropped, leaving 62 letters.
     */
    private void truncateToMaxBytes(EditText edit, String sequence) {
        byte[] nameByte = sequence.getBytes(StandardCharsets.UTF_8);
        byte[] newNameByte = new byte[63];
        // This runs only when the text exceeds 63 bytes, so the copy stays within nameByte.
        System.arraycopy(nameByte, 0, newNameByte, 0, 63);
        String newName = new String(newNameByte, StandardCharsets.UTF_8);
        if (newName.getBytes(StandardCharsets.UTF_8).length > 63) {
            newName = newName.substring(0, newName.length() - 1);
        }
        edit.setText(newName);
        // The cursor goes to the end; the length is counted in UTF-16 units, the same units the
        // Editable uses.
        Selection.setSelection(edit.getText(), newName.length());
    }


    @Override
    public void afterTextChanged(Editable s) {

    }
}
