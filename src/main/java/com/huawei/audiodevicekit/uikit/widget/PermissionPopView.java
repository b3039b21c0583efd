/*
 * Popup window that shows a permission title and explanation across the full width. It ignores
 * show requests made with a null parent or anchor.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.uikit.R;

public class PermissionPopView extends PopupWindow {

    private final View root;

    public PermissionPopView(Context context, String title, String content) {
        root = LayoutInflater.from(context).inflate(R.layout.permission_pop_view, null, false);
        setContentView(root);
        // Width matches the parent and height wraps the content. Title and content are set only
        // here, and no method changes them later.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        BaseTextView titleTextView = root.findViewById(R.id.permission_title);
        BaseTextView contentTextView = root.findViewById(R.id.permission_content);
        titleTextView.setText(title);
        contentTextView.setText(content);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A null parent returns without showing, instead of being passed on to PopupWindow.
        if (parent == null || root == null) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // A null anchor is dropped the same way before the call reaches PopupWindow.
        if (anchor == null || root == null) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
