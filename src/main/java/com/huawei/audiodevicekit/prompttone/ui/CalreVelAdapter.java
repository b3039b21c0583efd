/*
 * Lists prompt tones in a RecyclerView so the user can preview a tone by tapping its row or choose
 * one with its checkbox. A row tap resets the row highlighted before, checks that the tone's file
 * exists, then highlights the new row and hands the file path to the callback. A checkbox tap must
 * pass several gates before the callback is told which tone was chosen: the item's selection
 * state, a 500 ms fast-click check, file existence, headset connection and an active download.
 * State is shared across all rows: headset connection, the downloading flag, the playing row and
 * one progress value. Outside code sets it through the setters and updateProgress, and partial
 * rebinds with the "progress" payload turn that value into increments on the row's progress
 * button.
 */
package com.huawei.audiodevicekit.prompttone.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.prompttone.R;
import com.huawei.audiodevicekit.prompttone.bean.SystemCalreVelBean;
import com.huawei.audiodevicekit.uikit.widget.MelodyView;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwprogressbutton.widget.HwProgressButton;

import java.util.List;

import app.prompt.CalreVelListener;

import click.ViewClickUtils;

import app.audio.prompt.CalreVelUtil;

public class CalreVelAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CalreVelAdapter";

    /**
     * Payload key that updateProgress passes to notifyItemChanged. The payload onBindViewHolder
     * matches it so that only the progress button is refreshed, not the whole row.
     */
    private static final String REFRESH_PROGRESS = "progress";

    private static final int MELODY_NUM = 4;

    private List<SystemCalreVelBean> data;

    private Context context;

    /**
     * When false, choosing a tone only shows a toast, and every checkbox is drawn at 0.4 alpha.
     * setHeadsetConnected rebinds all rows to apply the change.
     */
    private boolean headsetConnected;

    /**
     * Set to true by handleClickEvent as it passes a choice to the callback, and cleared only
     * through setDownloading. While it is true, further choices just show a toast.
     */
    private boolean downloading;

    /**
     * Overall progress on a 0 to 100 scale, written by updateProgress. The payload bind overwrites
     * it with the difference from lastProgress.
     */
    private int progress;

    /**
     * The progress button's value after the last payload bind. The next refresh subtracts it so
     * the button is incremented only by the difference.
     */
    private int lastProgress;

    /**
     * A holder reference, not a position, for the row drawn as playing. startPlay and stopPlaying
     * reset this row's melody and title colour.
     */
    private ToneViewHolder playingHolder;

    private boolean playing;

    private boolean preferZhCnName;

    private CalreVelListener callback;

    public CalreVelAdapter(Context context, boolean preferZhCnName) {
        this.context = context;
        this.preferZhCnName = preferZhCnName;
    }

    /**
     * Asks CalreVelUtil whether the path exists. If it does not and a callback is set,
     * onToneCleared is fired before false is returned.
     */
    private boolean checkFileExists(String path) {
        boolean exists = CalreVelUtil.isFileExists(path);
        if (!exists && callback != null) {
            callback.onToneCleared();
        }
        return exists;
    }

    /**
     * The old row is reset before the file check, so a tap on a tone whose file is missing still
     * un-highlights the previous row.
     */
    private void startPlay(int position, ToneViewHolder toneHolder) {
        if (playing && playingHolder != null) {
            LogUtils.i(TAG, "stop last play item :%s", playingHolder.titleView.getText());
            playingHolder.melodyView.setWorking(false);
            playingHolder.titleView.setTextColor(context.getResources().getColor(R.color.base_toast_text_color));
        }

        if (!checkFileExists(data.get(position).getFilePath())) {
            LogUtils.w(TAG, "checkFileIsExists is false");
            return;
        }
        // Without a callback, no row is highlighted and playing stays unchanged.
        if (callback != null) {
            playing = true;
            toneHolder.melodyView.setVisibility(View.VISIBLE);
            toneHolder.melodyView.setWorking(true);
            playingHolder = toneHolder;
            toneHolder.titleView.setTextColor(context.getResources().getColor(R.color.emui_control_focused_outline));
            // The tapped tone's file path is handed to the callback through onToneError.
            callback.onToneError(data.get(position).getFilePath());
        }
    }

    private void onItemClicked(int position, ToneViewHolder holder, View view) {
        handleClickEvent(position, holder);
    }

    /**
     * Stores the caller's list itself and rebinds every row. Later changes the caller makes to the
     * list appear on the next notify.
     */
    public void setData(List<SystemCalreVelBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<SystemCalreVelBean> getData() {
        return data;
    }

    /**
     * 处理选中事件的展示逻辑
     *
     * @param position 选中的点击项
     * @param holder viewHolder 可控对象
     */
    public void handleClickEvent(int position, ToneViewHolder holder) {
        // A CheckBox toggles itself when clicked, so on an already selected tone the tick is
        // flipped back. A toast then explains the refusal only if the headset is out or a download
        // is running; otherwise nothing else happens.
        boolean selected = data.get(position).isSelected();
        if (selected) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            LogUtils.i(TAG, " isSelected true");
            if (!headsetConnected) {
                ToastUtils.showShortToastById(R.string.tone_headset_out_box);
            } else if (downloading) {
                ToastUtils.showShortToastById(R.string.unpacking_prompt_hits_downloading);
            }
            return;
        }
        // A second tap on the same checkbox within 500 ms is undone and ignored.
        if (FastClickUtils.getInstance().isViewFastClickWithin(holder.checkBox, 500L)) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            return;
        }
        // The tick is cleared here. It shows again only after setSelectedId marks the item and
        // rebinds.
        holder.checkBox.setChecked(false);
        // Items with id 0 skip the file check. For any other id, a missing file fires
        // onToneCleared and stops here.
        if (data.get(position).getId() != 0 &&
                !checkFileExists(data.get(position).getFilePath())) {
            LogUtils.w(TAG, "handlingClickEvent checkFileIsExists is false");
            return;
        }
        if (!headsetConnected) {
            ToastUtils.showShortToastById(R.string.tone_headset_out_box);
            return;
        } else if (downloading) {
            ToastUtils.showShortToastById(R.string.unpacking_prompt_hits_downloading);
            return;
        }
        // downloading is set before the callback runs, so repeat taps are refused even if the
        // callback returns at once. The item's showProgress flag is kept so that rebinds still
        // show the progress button.
        if (callback != null) {
            downloading = true;
            data.get(position).setShowProgress(true);
            callback.onToneSelected(data.get(position), position);
            // Rows with a non-zero id swap the checkbox for the progress button. Rows with id 0
            // keep the button hidden here.
            if (data.get(position).getId() != 0) {
                holder.progressButton.incrementProgressBy(0);
                holder.progressButton.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.progressButton.setVisibility(View.GONE);
            }
        }
    }

    public void setHeadsetConnected(boolean headsetConnected) {
        this.headsetConnected = headsetConnected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after null is set, the list counts as empty.
        return data != null ? data.size() : 0;
    }

    /**
     * Marks every item whose id equals selectedId and clears the rest. Duplicate ids are all
     * marked, and an id that matches nothing clears every selection.
     */
    public void setSelectedId(int selectedId) {
        if (data == null) {
            return;
        }
        for (int index = 0; index < data.size(); index++) {
            int id = data.get(index).getId();
            data.get(index).setSelected(id == selectedId);
        }
        notifyDataSetChanged();
    }

    /**
     * Resets the playing flag and the highlighted row's animation and colour. The holder reference
     * is kept, and the melody view stays visible until that row is rebound.
     */
    public void stopPlaying() {
        playing = false;
        if (playingHolder != null) {
            playingHolder.melodyView.setWorking(false);
            playingHolder.titleView.setTextColor(context.getResources().getColor(R.color.base_toast_text_color));
        }
    }

    public void setCallback(CalreVelListener callback) {
        this.callback = callback;
    }

    /**
     * Only the flag changes; no row is rebound.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * Positions at or beyond the list size are ignored. The change shows only when the row is next
     * bound.
     */
    public void setItemShowProgress(int holderPosition, boolean showProgress) {
        if (data != null && data.size() > holderPosition) {
            data.get(holderPosition).setShowProgress(showProgress);
        }
    }

    /**
     * 更新进度显示动画
     *
     * @param type 自定义 type 区分进度显示
     * @param progress 具体进度
     * @param position item 位置
     */
    public void updateProgress(int type, int progress, int position) {
        // Type 1 maps a stage's 0 to 100 onto 0 to 50, type 2 onto 50 to 100, and type 3 is used
        // as is. For example, type 2 with 40 gives 50 + 20 = 70. Any other type keeps the old
        // value but still triggers the refresh.
        if (type == 1) {
            this.progress = progress / 2;
        } else if (type == 2) {
            this.progress = 50 + progress / 2;
        } else if (type == 3) {
            this.progress = progress;
        }
        notifyItemChanged(position, REFRESH_PROGRESS);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToneViewHolder) {
            ToneViewHolder toneHolder = (ToneViewHolder) holder;
            // Every row except the last shows a divider.
            toneHolder.divider.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
            toneHolder.checkBox.setAlpha(headsetConnected ? 1.0f : 0.4f);
            toneHolder.checkBox.setChecked(data.get(position).isSelected());
            toneHolder.checkBox.setVisibility(data.get(position).isShowProgress() ? View.GONE : View.VISIBLE);
            toneHolder.progressButton.setVisibility(
                    data.get(position).isShowProgress() ? View.VISIBLE : View.GONE);
            // A non-empty zh-CN name wins only when preferZhCnName is set. Otherwise the id 0
            // item's name is wrapped in the default-tone format string, and other items show the
            // plain name.
            if (!TextUtils.isEmpty(data.get(position).getZhCn()) && preferZhCnName) {
                toneHolder.titleView.setText(data.get(position).getZhCn());
            } else {
                toneHolder.titleView.setText(data.get(position).getId() == 0
                        ? String.format(
                                context.getResources().getString(R.string.unpacking_prompt_default_new),
                                data.get(position).getName())
                        : data.get(position).getName());
            }

            // Every full bind clears the playing look. A full rebind, such as the one from
            // setHeadsetConnected, drops the highlight even while playing stays true.
            toneHolder.melodyView.setVisibility(View.GONE);
            toneHolder.melodyView.setWorking(false);
            toneHolder.titleView.setTextColor(context.getResources().getColor(R.color.tone_textColor));
            // Both click lambdas capture the position at bind time, so they act on that index
            // until the row is bound again.
            ViewClickUtils.setClickListener(toneHolder.businessLayout, () -> startPlay(position, toneHolder));
            toneHolder.checkBox.setOnClickListener(view -> onItemClicked(position, toneHolder, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_calrevel, parent, false);
        return new ToneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
            @NonNull List payloads) {
        // An empty payload list means a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is examined, and payloads that are not Strings are ignored.
        if (payloads.get(0) instanceof String) {
            String type = (String) payloads.get(0);
            if (holder instanceof ToneViewHolder) {
                ToneViewHolder toneHolder = (ToneViewHolder) holder;
                switch (type) {
                    case REFRESH_PROGRESS:
                        LogUtils.i(TAG, "Update Progress :%s", progress);
                        // Turns the target into a delta and overwrites the field. For example, a
                        // target of 70 with lastProgress 30 increments the button by 40, and
                        // lastProgress then becomes the button's new value.
                        progress -= lastProgress != 0 ? lastProgress : 0;
                        toneHolder.progressButton.incrementProgressBy(progress);
                        lastProgress = toneHolder.progressButton.getProgress();
                        break;
                    default:
                        LogUtils.w(TAG, "type Not waiting");
                        break;
                }
            }
        }
    }

    /**
     * Looks up the row's views once at creation and fixes the melody bar count.
     */
    class ToneViewHolder extends RecyclerView.ViewHolder {
        private View divider;

        private BaseTextView titleView;

        private HwCheckBox checkBox;

        private ConstraintLayout businessLayout;

        private MelodyView melodyView;

        private HwProgressButton progressButton;

        public ToneViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (BaseTextView) itemView.findViewById(R.id.item_tv);
            checkBox = (HwCheckBox) itemView.findViewById(R.id.item_check_img);
            melodyView = (MelodyView) itemView.findViewById(R.id.iv_business);
            progressButton = (HwProgressButton) itemView.findViewById(R.id.item_progress_button);
            divider = itemView.findViewById(R.id.item_line);
            businessLayout = (ConstraintLayout) itemView.findViewById(R.id.business_layout);
            melodyView.setMelodyCount(MELODY_NUM);
        }
    }
}
