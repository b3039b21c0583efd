/*
 * Binds each banner card into its own inflated item_carouse page and hands the page's root view to
 * the pager as the page key. isViewFromObject matches a view against that key, and destroyItem
 * removes the same root, so one root view per position is shared across the three callbacks.
 */
package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.helpandservice.bean.BannerCardBean;
import com.huawei.audiodevicekit.helpandservice.databinding.ItemCarouseBinding;
import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;

import java.util.List;

/**
 * Pages of the discovery banner: one item_carouse page a banner card.
 */
public class BannerPagerAdapter extends HwPagerAdapter {
    private final List<BannerCardBean> banners;

    public BannerPagerAdapter(List<BannerCardBean> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks instantiateItem for a
        // position.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without attaching, then added by hand below.
        ItemCarouseBinding binding = ItemCarouseBinding.inflate(LayoutInflater.from(container.getContext()),
                container, false);
        binding.setData(banners.get(position));
        // Binds the card at once so the page is drawn with its data on first layout.
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
