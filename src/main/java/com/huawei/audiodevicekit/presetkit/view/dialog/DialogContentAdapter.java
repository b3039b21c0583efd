/*
 * Binds DialogListSwitchBean entries from the inherited items list into dialog list rows, each
 * with a primary text, an optional secondary text, a check mark and a divider. onBindViewHolder
 * looks up each row's views, inflates the check view into its holder layout when it is absent, and
 * fills the texts. It then hands off to applyCheckStyle, which picks the check-mark drawable from
 * the bean's switch style and sets its checked state. The view fields are overwritten on every
 * bind, so between binds they refer to the row bound last.
 */
package com.huawei.audiodevicekit.presetkit.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.bean.DialogListSwitchBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import display.DisplayUtils2;

public class DialogContentAdapter extends BaseAdapter<DialogListSwitchBean> {
    /**
     * Set only when a bound row has secondary text, from that row's container; it is then used for
     * the dp conversion and the font family string.
     */
    private Context context;
    private BaseTextView primaryTextView;
    private BaseTextView secondaryTextView;
    private RelativeLayout checkRelativeLayout;
    private LinearLayout containerLayout;
    private CheckedTextView checkedTextView;

    private void onItemClicked(int position, View view) {
    }

    /**
     * Maps each known switch style to its check-mark drawable; any other style, null included, is
     * only logged, and the view keeps the drawable it already had.
     */
    private void applyCheckStyle(@NonNull BaseViewHolder holder, DialogListSwitchBean bean, DialogListSwitchBean.SwitchStyle switchStyle) {
        View view = holder.getView(R.id.checked_TextView);
        if(view instanceof CheckedTextView) {
            checkedTextView = (CheckedTextView) view;
        }
        if (switchStyle == DialogListSwitchBean.SwitchStyle.RADIO_BUTTON) {
            checkedTextView.setCheckMarkDrawable(R.drawable.audiodevicekit_radiobutton_selector_emuil);
        } else if (switchStyle == DialogListSwitchBean.SwitchStyle.CHECKBOX_SQUARE) {
            checkedTextView.setCheckMarkDrawable(R.drawable.hwcheckbox_selector_emui_normal);
        } else if (switchStyle == DialogListSwitchBean.SwitchStyle.SWITCH_BUTTON) {
            checkedTextView.setCheckMarkDrawable(R.drawable.base_style_switch_btn);
        } else if (switchStyle == DialogListSwitchBean.SwitchStyle.RADIO_BUTTON_ORANGE) {
            checkedTextView.setCheckMarkDrawable(R.drawable.base_style_orange_radio_btn_selector);
        } else if (switchStyle == DialogListSwitchBean.SwitchStyle.RADIO_BUTTON_BLUE) {
            checkedTextView.setCheckMarkDrawable(R.drawable.base_style_blue_radio_btn_selector);
        } else if (switchStyle == DialogListSwitchBean.SwitchStyle.RADIO_BUTTON_RED) {
            checkedTextView.setCheckMarkDrawable(R.drawable.base_style_red_radio_btn_selector);
        } else {
            LogUtils.d("switchStyle = " + switchStyle);
        }
        // Runs for every style, so a recycled row never keeps the previous bean's checked state.
        checkedTextView.setChecked(bean.isSwitchState());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.dialog_view_multi_layer_textview;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, DialogListSwitchBean item) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View view = holder.getView(R.id.checkoutTextView_RelativeLayout);
        if (view instanceof  RelativeLayout) {
            checkRelativeLayout = (RelativeLayout) view;
        }
        // A recycled holder already contains the check view, so inflating only when it is missing
        // keeps one check view per row; the inflated view is attached to checkRelativeLayout.
        if (checkRelativeLayout.findViewById(R.id.checked_TextView) == null) {
            LayoutInflater.from(checkRelativeLayout.getContext())
                    .inflate(R.layout.widget_checktextview, checkRelativeLayout);
        }

        view = holder.getView(R.id.multi_primacy_TextView);
        if (view instanceof BaseTextView) {
            primaryTextView = (BaseTextView) view;
        }

        view = holder.getView(R.id.multi_secondary_textView);
        if (view instanceof BaseTextView) {
            secondaryTextView = (BaseTextView) view;
        }
        DialogListSwitchBean result = items.get(position);

        view = holder.getView(R.id.container);
        if (view instanceof LinearLayout) {
            containerLayout = (LinearLayout) view;
        }
        // Rows with secondary text get a minimum height from DisplayUtils2.dpToPx(context, 64) and
        // the medium font family on the primary text.
        if (null != result && !TextUtils.isEmpty(result.getSecondaryText())) {
            context = containerLayout.getContext();
            containerLayout.setMinimumHeight(DisplayUtils2.dpToPx(context, 64));
            Typeface typeface= Typeface.create(
                    context.getResources().getString(R.string.emui_text_font_family_medium),
                    Typeface.NORMAL);
            primaryTextView.setTypeface(typeface);
        }
        primaryTextView.setText(result.getPrimaryText());

        String secondaryText = result.getSecondaryText();
        // GONE rather than INVISIBLE, so an empty or null secondary text takes no space.
        secondaryTextView.setVisibility(TextUtils.isEmpty(secondaryText) ? View.GONE: View.VISIBLE);
        secondaryTextView.setText(secondaryText);
        applyCheckStyle(holder, result, items.get(position).getSwitchType());
        // Only the last row hides its divider, and the else branch turns it back on because
        // holders are recycled; with 3 items, position 2 hides it and positions 0 and 1 show it.
        if(position == items.size() - 1) {
            holder.getView(R.id.divider_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.divider_line).setVisibility(View.VISIBLE);
        }
        // The listener captures the position passed to this bind and forwards it, with the clicked
        // view, to onItemClicked.
        holder.getView(R.id.container).setOnClickListener(view1 -> {
            DialogContentAdapter.this.onItemClicked(position, view1);
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so ids change when items move.
        return position;
    }

    protected DialogContentAdapter() {
        super(null, null);
    }
}
