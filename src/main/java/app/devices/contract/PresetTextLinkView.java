/*
 * Declares calls to refresh presets, open and close an editor with a Context, clear a selection,
 * and show or update TextLinkItem lists keyed by a string tag.
 */
package app.devices.contract;

import android.content.Context;

import java.util.ArrayList;

import app.mvp.base.BaseView;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;

public interface PresetTextLinkView extends BaseView {
    void refreshPresets();

    void openEditor(Context context);

    void closeEditor(Context context);

    void clearSelection();

    void showTextLinks(String tag, ArrayList<TextLinkItem> textList);

    void updateTextLinks(String tag, ArrayList<TextLinkItem> textLinks);
}
