/*
 * Binds one clue row, a LinearLayout root with four TextViews, to a ClueModel and a nullable
 * Boolean flag. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. The clue feeds the name, its first letter, the source line, the level text
 * and the root's tag, while the flag only switches the level view between VISIBLE and GONE.
 * Instances come from the static inflate and bind methods, which insist that the root still
 * carries this layout's tag.
 */
package com.quataro.zaoshengbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueModel;

import moe.renbezo.network.BR;

public class ItemClueMainListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView nameTextCircle;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private ClueModel mClue;
    /**
     * Null counts as false here, so an unset flag leaves the level view GONE.
     */
    @Nullable
    private Boolean mShowStatue;

    @Nullable
    public ClueModel getClue() {
        return mClue;
    }

    @Nullable
    public Boolean getShowStatue() {
        return mShowStatue;
    }

    // 0x1: clue, 0x2: showStatue, 0x4: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * Runs once per row view. The final invalidateAll makes the first pass fill every view even if
     * no setter is ever called.
     */
    public ItemClueMainListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five marked views of the layout into an array indexed 0 to 4. The casts
        // below assume the layout keeps that order and those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags drops the markers used for mapping. Because the root's tag is cleared
        // too, a later bind on the same view fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTextCircle = (TextView) bindings[1];
        this.nameTextCircle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them in, since bit 0x4 on its own
                // already matches both masks used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for an id this layout does not declare, so callers can tell the value was
     * ignored. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clue == variableId) {
            setClue((ClueModel) variable);
        }
        else if (BR.showStatue == variableId) {
            setShowStatue((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClue(@Nullable ClueModel Clue) {
        this.mClue = Clue;
        synchronized(this) {
            // Bit 0x1 matches mask 0x5 but not 0x6, so the next pass refreshes the texts and the
            // root tag and leaves visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clue);
        super.requestRebind();
    }
    public void setShowStatue(@Nullable Boolean ShowStatue) {
        this.mShowStatue = ShowStatue;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so a change to the flag alone leaves every text as it
            // is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showStatue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs after this
        // block sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clueReadableDate = null;
        int showStatueViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringCluePromoTitle = null;
        java.lang.String clueLevelTitle = null;
        com.quataro.zaoshengbao.bean.ClueModel clue = mClue;
        java.lang.String cluePromoTitle = null;
        java.lang.String clueLevelId = null;
        java.lang.String babyname = null;
        java.lang.String babynameSubstringInt01 = null;
        boolean androidDatabindingDynamicUtilSafeUnboxShowStatue = false;
        java.lang.Boolean showStatue = mShowStatue;

        // Mask 0x6 is the flag bit or the full-rebind bit. For example, mDirtyFlags 0x3 after both
        // setters matches this mask and 0x5 as well.
        if ((dirtyFlags & 0x6L) != 0) {

                if (showStatue != null) {
                    // read ShowStatue.booleanValue()
                    androidDatabindingDynamicUtilSafeUnboxShowStatue = showStatue;
                }
            // Bit 0x10 or 0x8 records which branch was taken, on the local copy only. mDirtyFlags
            // is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxShowStatue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if(androidDatabindingDynamicUtilSafeUnboxShowStatue) {
                    showStatueViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    showStatueViewVISIBLEViewGONE = View.GONE;
                }
        }
        // Mask 0x5 is the clue bit or the full-rebind bit. With a null clue every read stays null,
        // and Java string concatenation turns the source line into the fixed prefix followed by
        // the text null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (clue != null) {
                    // read Clue.promoTitle
                    cluePromoTitle = clue.getPromoTitle();
                    // read Clue.babyname
                    babyname = clue.getBabyname();
                    // read Clue.levelId
                    clueLevelId = clue.getLevelId();
                    // read Clue.readableDate
                    clueReadableDate = clue.getReadableDate();
                    // read Clue.levelTitle
                    clueLevelTitle = clue.getLevelTitle();
                }

                // read ("来自:") + (Clue.promoTitle)
                javaLangStringCluePromoTitle = ("来自:") + (cluePromoTitle);

                // The circle shows the first UTF-16 char of the name, so "Anna" gives "A". A null
                // name leaves the circle null.
                if (babyname != null) {
                    // read Clue.babyname.substring(0, 1)
                    babynameSubstringInt01 = babyname.substring(0, 1);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // After this pass the root's tag holds the readable date, replacing the null set in
            // the constructor.
            this.mboundView0.setTag(clueReadableDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, babyname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringCluePromoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, clueLevelTitle);
            com.quataro.zaoshengbao.utils.DataBindingAdapter.setLevelID(this.mboundView4, clueLevelId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextCircle, babynameSubstringInt01);
        }
        // Visibility is applied apart from the texts, so a flag-only change skips all text work.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setVisibility(showStatueViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static ItemClueMainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the given parent and attachToRoot take part in
        // inflation.
        return android.databinding.DataBindingUtil.<ItemClueMainListBinding>inflate(inflater, R.layout.item_clue_main_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueMainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root detached, so it gets no layout params from
        // any container.
        return bind(inflater.inflate(R.layout.item_clue_main_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueMainListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The check rejects a view from another layout, and also a root bound once before, whose
        // tag the constructor and executeBindings have replaced.
        if (!"layout/item_clue_main_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueMainListBinding(bindingComponent, view);
    }
}
