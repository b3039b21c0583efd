/*
 * Pager adapter that builds one guide page per RecordGuideInfo entry. instantiateItem inflates a
 * page, fills title, content, an optional sub-content line and an image from resource ids, adds it
 * to the container and returns the view itself as the page key. isViewFromObject and destroyItem
 * rely on that: they compare by identity and remove the same view.
 */
package guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.RecordGuideInfo;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;

import java.util.List;

public class RecordGuidePagerAdapter extends HwPagerAdapter {
    private final List<RecordGuideInfo> guides;
    private final Context context;
    /**
     * Sub-content is shown only when this equals "functional_guidance".
     */
    private final String mode;

    public RecordGuidePagerAdapter(Context context, List<RecordGuideInfo> guides, String mode) {
        this.context = context;
        this.guides = guides;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return guides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecordGuideInfo item = guides.get(position);
        // Inflated without a parent and added to the container explicitly below, so the adapter
        // owns the attach and destroyItem the detach.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_guide_content, null);
        ((HwTextView) view.findViewById(R.id.tv_title)).setText(ResourceUtils2.getString2(item.getTitleId()));
        ((HwTextView) view.findViewById(R.id.tv_content)).setText(ResourceUtils2.getString2(item.getContentId()));
        HwTextView subContent = view.findViewById(R.id.tv_sub_content);
        String subContentString = ResourceUtils2.getString2(item.getSubContentId());
        // Needs both a non-empty resolved string and the matching mode; otherwise GONE removes the
        // line from the layout entirely.
        if (!TextUtils.isEmpty(subContentString) && TextUtils.equals(mode, "functional_guidance")) {
            subContent.setText(subContentString);
            subContent.setVisibility(View.VISIBLE);
        } else {
            subContent.setVisibility(View.GONE);
        }
        ((HwImageView) view.findViewById(R.id.image_guide)).setImageResource(ResourceUtils2.getDrawableId(item.getImageName()));
        container.addView(view);
        return view;
    }
}
