/*
 * Binds a PromoModel and a location string to a list item with a title and a location view under a
 * LinearLayout root. The model is registered as observed field 0, so a change notice from it
 * reaches onFieldChange and sets its own dirty bit, while setPromo and setRevGEO set theirs.
 * executeBindings copies and clears the bits, then tests two masks so that a change to one input
 * rewrites only the views that depend on it. An empty location hides its view.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quataro.zaoshengbao.bean.PromoModel;

import moe.renbezo.network.BR;

public class ItemMyPromoListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mLayout;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final android.widget.TextView mLocation;
    // variables
    @Nullable
    private PromoModel mPromo;
    @Nullable
    private String mRevGEO;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemMyPromoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot; setPromo fills slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mLayout = (android.widget.LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mLocation = (android.widget.TextView) bindings[2];
        this.mLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-refresh bit and sits in both the title mask 0xd and the location
                // mask 0xa, so both views are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two ids route to their typed setters; any other id returns false, and a value of the
        // wrong type fails at the cast.
        if (BR.promo == variableId) {
            setPromo((PromoModel) variable);
        }
        else if (BR.revGEO == variableId) {
            setRevGEO((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromo(@Nullable PromoModel Promo) {
        // Moves observation from any previous model to this one in slot 0 before storing it; with
        // null, the slot is left unobserved.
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

    public void setRevGEO(@Nullable String RevGEO) {
        this.mRevGEO = RevGEO;
        synchronized(this) {
            // 0x2 belongs only to the location mask, so a new location never rereads the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.revGEO);
        super.requestRebind();
    }
    @Nullable
    public String getRevGEO() {
        return mRevGEO;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the promo model; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePromo((PromoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromo(PromoModel Promo, int fieldId) {
        // A whole-object change (_all) counts like a new model (0x1), and a title change sets 0x4;
        // both return true so that a rebind follows, and both fall within 0xd. Any other property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so notifications that arrive mid-pass stay
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int revGEOVisibility = 0;
        java.lang.String promoTitle = null;
        com.quataro.zaoshengbao.bean.PromoModel promo = mPromo;
        boolean revGEOEmpty = false;
        java.lang.String revGEO = mRevGEO;

        // 0xd = 0x1 | 0x4 | 0x8. For example, a lone setRevGEO leaves 0x2, and 0x2 & 0xd = 0, so
        // the title is not read.
        if ((dirtyFlags & 0xdL) != 0) {


            if (promo != null) {
                // read Promo.title
                promoTitle = promo.getTitle();
            }
        }
        // 0xa = 0x2 | 0x8. isEmpty is true for null and for "", which gives GONE; any other string
        // gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

            // read android.text.TextUtils.isEmpty(RevGEO)
            revGEOEmpty = android.text.TextUtils.isEmpty(revGEO);
            if((dirtyFlags & 0xaL) != 0) {
                if(revGEOEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.text.TextUtils.isEmpty(RevGEO) ? View.GONE : View.VISIBLE
                revGEOVisibility = ((revGEOEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model leaves promoTitle null, which is still written, clearing the title.
            TextViewBindingAdapter.setText(this.mTitle, promoTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The location text is written even when the view is then hidden, so it stays current
            // if a later string makes it visible.
            TextViewBindingAdapter.setText(this.mLocation, revGEO);
            this.mLocation.setVisibility(revGEOVisibility);
        }
    }

    @NonNull
    public static ItemMyPromoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyPromoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout id to this class.
        return (ItemMyPromoListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.item_my_promo_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyPromoListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyPromoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with no parent layout params, then checked by bind.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.item_my_promo_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyPromoListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyPromoListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including an untagged one, is rejected.
        if (!"layout/item_my_promo_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyPromoListBinding(bindingComponent, view);
    }
}
