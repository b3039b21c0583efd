/*
 * Binds an ActivityCardBean to the activity card item. The setter stores the card, marks it dirty
 * and schedules a rebind; executeBindings later copies the title, image URL and time into the
 * views and sets the visibility of the state and top markers. A dirty-flag word guarded by the
 * object lock decides what a rebind touches: 0x1 for a new card, and 0x2 for a full invalidation
 * that also attaches the click listener. The click callback made in the constructor is set on the
 * card view, and onClick passes the card held at click time to HelpCardNavigator.
 */
package com.huawei.audiodevicekit.helpandservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.audiodevicekit.helpandservice.bean.ActivityCardBean;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import banner.ImageBindingAdapter;

import callback.ClickCallback;

import com.huawei.audiodevicekit.helpandservice.BR;

import helpcard.nav.HelpCardNavigator;

public class ItemActivityBindingImpl extends ItemActivityBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final TextView mboundView4;

    /**
     * Starts with all bits set so a binding is pending from construction; the constructor then
     * overwrites it through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views of the layout into an array; indexes 1, 3, 5
        // and 6 become the public card, title, state and top views, and indexes 0, 2 and 4 stay
        // private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (HwAdvancedCardView) bindings[1], (TextView) bindings[3],
            (TextView) bindings[5], (TextView) bindings[6]);
        // Clears the tags mapBindings used to locate each view.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.stateView.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
        // The source id 1 is not read by onClick, which serves a single click target.
        this.mCallback1 = new ClickCallback(this, 1);
        // Sets the full-invalidation flag so the first executeBindings attaches the click listener
        // and binds all fields.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: a card change pending at this point is still
            // covered, since executeBindings treats 0x2 like 0x1 for field updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activityData is accepted. A value of another type throws
        // ClassCastException, and other ids return false.
        if (BR.activityData == variableId) {
            setActivityCard((ActivityCardBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityCard(@Nullable ActivityCardBean ActivityCard) {
        this.mActivityCard = ActivityCard;
        // The flag is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made during a rebind is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields (the local field count is 0), so there is never a
        // field change to handle.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock; the rest works on the copy, so flags set meanwhile
        // wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityCardBean activityCard = this.mActivityCard;
        // Non-zero when the card was replaced (0x1) or everything was invalidated (0x2); both
        // cases rebind every card-derived view.
        long dirtyFlagsCardChanged = dirtyFlags & 0x3L;
        String activityCardToTitle = null;
        int dirtyFlagsChangedToStateView = 0;
        String activityCardToImageUrl;
        String activityCardToTime;
        int dirtyFlagsChangedToTopView;

        if (dirtyFlagsCardChanged != 0) {
            boolean activityCardToTop;
            int activityCardState;
            if (activityCard != null) {
                activityCardToTop = activityCard.isTop();
                activityCardToImageUrl = activityCard.getImageUrl();
                activityCardToTitle = activityCard.getTitle();
                activityCardState = activityCard.getState();
                activityCardToTime = activityCard.getTime();
            } else {
                // A null card binds null texts and image URL, hides the top marker and leaves the
                // state label visible, since state 0 counts as visible.
                activityCardToTime = null;
                activityCardToImageUrl = null;
                activityCardToTitle = null;
                activityCardToTop = false;
                activityCardState = 0;
            }
            if (dirtyFlagsCardChanged != 0) {
                dirtyFlags |= activityCardToTop ? 0x8L : 0x4L;
            }
            // top marker is shown only for top cards
            dirtyFlagsChangedToTopView = activityCardToTop ? 0 : 8;

            // Visibility values follow the View constants, 0 for VISIBLE and 8 for GONE; for
            // example, a card with state 2 and top true gives the state label 8 and the top marker
            // 0.
            boolean activityCardStateZero = activityCardState == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= activityCardStateZero ? 0x20L : 0x10L;
            }
            // state label is shown only while the state is 0
            if (!activityCardStateZero) {
                dirtyFlagsChangedToStateView = 8;
            }
        } else {
            // With neither flag set, the view updates below are skipped, so these values only give
            // the locals a definite value.
            activityCardToTime = null;
            activityCardToImageUrl = null;
            dirtyFlagsChangedToTopView = 0;
        }

        // Only a full invalidation attaches the listener; a plain card change keeps the listener
        // already set, which reads the card at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read activityCard.title
            TextViewBindingAdapter.setText(this.titleView, activityCardToTitle);
            // read activityCard.imageUrl
            ImageBindingAdapter.setImageUrl(this.mboundView2, activityCardToImageUrl);
            // read activityCard.time
            TextViewBindingAdapter.setText(this.mboundView4, activityCardToTime);
            this.stateView.setVisibility((dirtyFlagsChangedToStateView));
            this.topView.setVisibility((dirtyFlagsChangedToTopView));
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field at click time, so the most recently bound card is passed, which is null
        // if none was set.
        ActivityCardBean activityCard = this.mActivityCard;
        HelpCardNavigator.openActivityCard(view, activityCard);
    }
}
