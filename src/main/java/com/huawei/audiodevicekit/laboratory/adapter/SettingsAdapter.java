/*
 * Pages through a list of SettingsBean objects in a ViewPager, one page per bean. Each page
 * inflates a data-bound layout and receives its bean, the total count and its own position. The
 * page's root view serves as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.huawei.audiodevicekit.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.huawei.audiodevicekit.laboratory.bean.SettingsBean;
import com.huawei.audiodevicekit.laboratory.databinding.AdapterSettingItemBinding;

import java.util.List;

public class SettingsAdapter extends PagerAdapter {
    private List<SettingsBean> settings;

    private Context context;

    public SettingsAdapter(List<SettingsBean> settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return settings == null ? 0 : settings.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AdapterSettingItemBinding itemBinding =
                AdapterSettingItemBinding.inflate(LayoutInflater.from(context), container, false);
        // If the position is beyond the list, the page is still created, but without a settings
        // item.
        if (settings.size() > position) {
            itemBinding.setSettingsItem(settings.get(position));
        }

        itemBinding.setTotalCountValue(settings.size());
        itemBinding.setPositionValue(position);

        container.addView(itemBinding.getRoot());
        // The root view returned here is the key that isViewFromObject and destroyItem later
        // receive.
        return itemBinding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
