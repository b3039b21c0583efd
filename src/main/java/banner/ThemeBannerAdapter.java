/*
 * Shows one centre-cropped ImageView per picture address and uses that view itself as the page
 * key. isViewFromObject and destroyItem rely on that identity. The in-use flag is fixed at
 * construction and applied as the selected state of every page.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;

import java.util.List;

import devicemanager.config.ProductHelper;

/**
 * The preview pictures of a theme, one page each, loaded from their addresses.
 */
public class ThemeBannerAdapter extends HwPagerAdapter {
    private final Context context;

    private final List<String> pictures;

    private final boolean isInUse;

    public ThemeBannerAdapter(Context context, List<String> pictures, boolean isInUse) {
        this.context = context;
        this.pictures = pictures;
        this.isInUse = isInUse;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem never reads from a null list.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every page gets the same selected state; changing it takes a new adapter.
        image.setSelected(isInUse);
        // Only the third argument, the page's own address, varies between pages.
        ProductHelper.loadProductImage(context, "", "", pictures.get(position), image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
