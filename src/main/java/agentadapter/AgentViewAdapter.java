/*
 * Feeds a ViewPager with views built elsewhere and kept in one internal list that setViews
 * refills. The pager attaches a view when it instantiates a page and detaches it on destroy. After
 * a refill, getItemPosition marks every page as changed, so the pager instantiates them all again.
 */
package agentadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the agent cards: one prepared view per page.
 */
public class AgentViewAdapter extends PagerAdapter {
    private final List<View> views = new ArrayList<>();

    public AgentViewAdapter(List<View> views) {
        setViews(views);
    }

    /**
     * Replaces the pages; the caller then calls notifyDataSetChanged.
     */
    public void setViews(List<View> newViews) {
        // The caller's list is copied rather than kept, so later changes to it don't reach the
        // pager. A null list leaves zero pages.
        views.clear();
        if (newViews != null) {
            views.addAll(newViews);
        }
    }

    public View getItemView(int position) {
        // Any index out of range, including every index on an empty list, gives null instead of
        // throwing.
        return position >= 0 && position < views.size() ? views.get(position) : null;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so it is detached from any old container first.
        // Otherwise addView would throw when a page is instantiated again before its previous
        // container let go of it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt by setViews, so every old page is dropped.
        return POSITION_NONE;
    }
}
