/*
 * Shows one selectable MultiUsageTextView row for each PinchItemBean, and each bean is identified
 * by a function code from getDefaultFunc. onBindViewHolder copies visibility, label, divider and
 * checked state from the bean, then adds a code-specific sub-name through bindFunctionDesc.
 * selectFunction and setFunctionVisible change the beans in place and redraw the whole list. The
 * row for code 15 is shown only while it is selected, so selectFunction can undo an earlier
 * setFunctionVisible for that code.
 */
package com.huawei.audiodevicekit.evnedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.evnedex.bean.PinchItemBean;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.DoraAbilityUtils;

import java.util.ArrayList;
import java.util.Locale;

public class PinchFunctionAdapter extends BaseRecyclerAdapter {
    /**
     * Held as passed in; a null list shows no rows and makes both public mutators return early.
     */
    private final ArrayList<PinchItemBean> items;
    private final Context context;

    /**
     * PinchFunctionAdapter
     *
     * @param items    List
     * @param context context
     */
    public PinchFunctionAdapter(ArrayList<PinchItemBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Both checks run in turn. When the region is overseas and custom events are unsupported, the
     * second sub-name replaces the first. When neither holds, the sub-name stays as
     * bindFunctionDesc cleared it.
     */
    private void applySupportHint(MultiUsageTextView descView) {
        if (RegionUtils.isOversea()) {
            descView.setCheckSubName(context.getString(R.string.short_audio_oversea_support), true);
        }
        if (!DoraAbilityUtils.isCustomEventSupported(context)) {
            descView.setCheckSubName(context.getString(R.string.short_audio_support), true);
        }
    }

    /**
     * Only codes 15, 14 and 17 set a sub-name. Any sub-name the recycled view already held is
     * cleared first. Code 14 fills its placeholder with a fixed string under Locale.ROOT.
     */
    private void bindFunctionDesc(MultiUsageTextView descView, int defaultFunc) {
        descView.setCheckSubName("", false);
        if (defaultFunc == 15) {
            applySupportHint(descView);
        } else if (defaultFunc == 14) {
            descView.setCheckSubName(String.format(Locale.ROOT, context.getString(R.string
                .hero_listener_music_desc), "EMUI 11.0"), true);
        } else if (defaultFunc == 17) {
            descView.setCheckSubName(context.getString(R.string.short_audio_support), true);
        }
    }

    /**
     * The label comes from ResourceUtils2.getString2 without the adapter context. bindFunctionDesc
     * runs last, so it always resets any sub-name a recycled row still carries.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (items == null || position < 0 || position >= items.size() || !(holder instanceof PinchViewHolder)) {
            return;
        }
        PinchViewHolder contentViewHolder = (PinchViewHolder) holder;
        PinchItemBean itemBean = items.get(position);
        if (itemBean == null) {
            return;
        }
        contentViewHolder.descView.setVisibility(itemBean.isGoneItem() ? View.GONE : View.VISIBLE);
        contentViewHolder.descView.setPrimacyTextView(ResourceUtils2.getString2(itemBean.getDesc()));
        contentViewHolder.descView.setDividerVisibility(itemBean.hasDivider());
        contentViewHolder.descView.setCheckedState(itemBean.isSelect());
        bindFunctionDesc(contentViewHolder.descView, itemBean.getDefaultFunc());
    }

    /**
     * Inflation uses the parent's context, while strings elsewhere come from the adapter's
     * context.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_pinch_function, parent, false);
        return new PinchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * selectFunction
     *
     * @param defaultFunction defaultFunction
     */
    public void selectFunction(int defaultFunction) {
        if (items == null) {
            return;
        }
        // Selects the rows whose code equals the argument and clears all others. Example:
        // selectFunction(14) selects row 14 and, since row 15 is now unselected, hides it;
        // selectFunction(15) selects row 15 and shows it.
        for (PinchItemBean itemBean : items) {
            if (itemBean.getDefaultFunc() == defaultFunction) {
                itemBean.setSelect(true);
            } else {
                itemBean.setSelect(false);
            }
            // Row 15's visibility follows its selection, overriding any visibility set through
            // setFunctionVisible.
            if (itemBean.getDefaultFunc() == 15) {
                itemBean.setGoneItem(!itemBean.isSelect());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * setFunctionVisible
     *
     * @param defaultFunction defaultFunction
     * @param isSupport       isSupport
     */
    public void setFunctionVisible(int defaultFunction, boolean isSupport) {
        if (items == null) {
            return;
        }
        for (PinchItemBean itemBean : items) {
            // Only the first row with a matching code changes, and a false isSupport hides it. An
            // unknown code changes nothing but still redraws the list.
            if (itemBean.getDefaultFunc() == defaultFunction) {
                itemBean.setGoneItem(!isSupport);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the single MultiUsageTextView of a row.
     */
    private static class PinchViewHolder extends BaseViewHolder {
        private final MultiUsageTextView descView;

        public PinchViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.pinch_desc);
        }
    }
}
