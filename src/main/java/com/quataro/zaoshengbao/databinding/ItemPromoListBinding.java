/*
 * Binds one PromoModel to a list-item layout: a root LinearLayout holding three TextViews for the
 * title, memNum and teacherNum values. setVariable or setPromo registers the promo as observable
 * slot 0, sets dirty bit 0x1 and requests a rebind. Later property changes arrive through
 * onFieldChange, which sets 0x1 for a whole-object change or 0x2 for a title change.
 * executeBindings takes and clears the dirty word under the lock, reads only the getters that the
 * set bits need, and pushes those values into the views. Every path shares the dirty word, guarded
 * by synchronizing on this.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.bean.PromoModel;

import moe.renbezo.network.BR;

public class ItemPromoListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView clueSummary;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView slaveSummary;
    // variables
    @Nullable
    private PromoModel mPromo;

    // dirty flag
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): promo.title
        flag 2 (0x4L): null
    flag mapping end*/


    public ItemPromoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observable field slots; slot 0 is the one setPromo registers and
    // onFieldChange switches on.
    super(bindingComponent, root, 1);
        // Collects the 4 tagged views into an array indexed by their binding tag number, so
        // bindings[0] is the root and bindings[1..3] are the text views. With sIncludes and
        // sViewsWithIds null, only tagged views are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clueSummary = (TextView) bindings[2];
        this.clueSummary.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.slaveSummary = (TextView) bindings[3];
        this.slaveSummary.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if no promo is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x4 falls inside both masks
                // used in executeBindings (0x5 and 0x7), so all three setText calls run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller knows the id was not handled; a
        // non-PromoModel value makes the cast throw.
        if (BR.promo == variableId) {
            setPromo((PromoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromo(@Nullable PromoModel Promo) {
        // Moves the slot-0 listener from the previous promo to the new one before storing it, so
        // changes to a replaced promo stop marking this binding dirty.
        updateRegistration(0, Promo);
        this.mPromo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promo);
        super.requestRebind();
    }
    @Nullable
    public PromoModel getPromo() {
        return mPromo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePromo((PromoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromo(PromoModel Promo, int fieldId) {
        // Returning true tells the base class that a rebind is needed; the 0x1 bit makes the next
        // pass re-read all three getters.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other promo property are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes made during this pass set fresh bits
        // and lead to another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoTitle = null;
        java.lang.String promoTeacherNum = null;
        com.quataro.zaoshengbao.bean.PromoModel promo = mPromo;
        java.lang.String promoMemNum = null;

        // Example: a title change leaves dirtyFlags = 0x2. Since 0x2 & 0x7 is nonzero, the title
        // is read. Since 0x2 & 0x5 is zero, the two counts are neither read nor written.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no promo set, every value stays null and the views are set with null text.
                if (promo != null) {
                    // read promo.title
                    promoTitle = promo.getTitle();
                }
            if (((dirtyFlags & 0x5L) != 0)) {

                    if (promo != null) {
                        // read promo.teacherNum
                        promoTeacherNum = promo.getTeacherNum();
                        // read promo.memNum
                        promoMemNum = promo.getMemNum();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // clueSummary shows memNum and slaveSummary shows teacherNum; both refresh only on a
            // whole-promo change or an invalidate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clueSummary, promoMemNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.slaveSummary, promoTeacherNum);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, promoTitle);
        }
    }
    @NonNull
    public static ItemPromoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate item_promo_list, optionally attach it to root, and create
        // this binding.
        return DataBindingUtil.<ItemPromoListBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.item_promo_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPromoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates and wraps the view through bind.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.item_promo_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPromoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be the layout marker, so only a root inflated from item_promo_list can
        // be wrapped; any other view throws.
        if (!"layout/item_promo_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPromoListBinding(bindingComponent, view);
    }
}
