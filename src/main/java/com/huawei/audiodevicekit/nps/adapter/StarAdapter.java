/*
 * Shows one rating bar for a star question and turns a rating into an option index. Options run in
 * reverse order, so index = option count - rounded rating. The listener gets a label made of the
 * rounded rating plus a fixed suffix, with that index, and the remark text shows the matched
 * option's remark. bindItem captures the remark view and attaches the rating callback, so it must
 * run before any rating arrives.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.bean.NpsBean.ResponseData.SurveyInfo.QuestionBean;
import com.huawei.audiodevicekit.nps.bean.NpsBean.ResponseData.SurveyInfo.QuestionBean.OptionsBean;
import com.huawei.audiodevicekit.presetkit.view.dialog.BaseAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.phone.hwratingbar.widget.HwRatingBar;

import java.util.List;

public class StarAdapter extends BaseAdapter {

    private static final String TAG = "StarAdapter";

    /**
     * Captured in bindItem. onRatingChanged writes the matched remark into it.
     */
    private TextView remarkText;

    private QuestionBean question;

    private OnRatingListener listener;

    StarAdapter(Context context, List list, QuestionBean questionBeans) {
        super(context, list);
        question = questionBeans;
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        LogUtils.i(TAG, "rating = %s", Math.round(rating));
        if (question == null) {
            return;
        }
        final List<OptionsBean> options = question.getOptions();
        if (options == null) {
            return;
        }
        // For example, with 5 options a rating of 5 maps to index 0 and a rating of 1 maps to
        // index 4. A rating of 0 gives 5, which is out of range.
        final int position = options.size() - Math.round(rating);
        if (position < 0 || options.size() <= position) {
            // An out-of-range index is still reported, with an empty label; QuestionAdapter
            // removes the stored answer for an index past the last option. The remark is cleared.
            listener.onRatingSelected("", position);
            remarkText.setText("");
            return;
        }
        OptionsBean option = options.get(position);
        listener.onRatingSelected(Math.round(rating) + "星", position);
        if (option != null) {
            remarkText.setText(option.getRemark());
        }
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item) {
        View ratingBar = holder.getView(R.id.rating_bar);
        View starText = holder.getView(R.id.starText);
        if (starText instanceof TextView) {
            remarkText = (TextView) starText;
        }
        // Without a text view for the remark, no rating listener is attached.
        if (remarkText == null) {
            return;
        }
        if (!(ratingBar instanceof HwRatingBar)) {
            return;
        }
        HwRatingBar hwRatingBar = (HwRatingBar) ratingBar;
        hwRatingBar.setOnRatingBarChangeListener((v, rating, fromUser) -> onRatingChanged(v, rating, fromUser));
    }

    /**
     * Each item layout ID
     *
     * @return item layout ID
     */
    @Override
    protected int getItemLayoutId() {
        return R.layout.nps_view_rv_nps_star;
    }

    @NonNull
    @Override
    public BaseAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    void setListener(OnRatingListener listener) {
        this.listener = listener;
    }

    public interface OnRatingListener {
        void onRatingSelected(String rating, int position);
    }
}
