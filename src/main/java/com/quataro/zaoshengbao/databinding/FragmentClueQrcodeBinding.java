/*
 * Binds a layout holding an image and two text views to three strings. img goes to the image
 * through DataBindingAdapter.loadImage, branchTitle goes to the first text view, and promoTitle
 * goes to the second after a fixed prefix. Each setter stores its string, sets its own dirty bit
 * and asks for a rebind, while invalidateAll sets the full-rebind bit instead. executeBindings
 * then updates only the views whose own bit, or the full-rebind bit, is set. The static inflate
 * and bind methods build an instance from the fragment_clue_qrcode layout.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import moe.renbezo.network.BR;
import moe.renbezo.network.DataBindingAdapter;

public class FragmentClueQrcodeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views exist, so all four binding slots come from views with bound values.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RelativeLayout root;
    // variables
    @Nullable
    private String mBranchTitle;
    @Nullable
    private String mPromoTitle;
    @Nullable
    private String mImg;
    // dirty flag
    // bits: 0x1 branchTitle, 0x2 promoTitle, 0x4 img, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public FragmentClueQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root layout at 0, and the image and the two text views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Here the unqualified root names the View parameter, which shadows the field of the same
        // name.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which every mask in executeBindings includes, so the next pass rewrites all
     * three views.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Dispatches by id to one of three setters, each casting to String; an unknown id returns
     * false without changing state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.branchTitle == variableId) {
                setBranchTitle((String) variable);
            }
            else if (BR.promoTitle == variableId) {
                setPromoTitle((String) variable);
            }
            else if (BR.img == variableId) {
                setImg((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Setting only bit 0x1 limits the next pass to the first text view and leaves the image and
     * promo text untouched.
     */
    public void setBranchTitle(@Nullable String BranchTitle) {
        this.mBranchTitle = BranchTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.branchTitle);
        super.requestRebind();
    }
    @Nullable
    public String getBranchTitle() {
        return mBranchTitle;
    }
    /**
     * Bit 0x2 makes the next pass rebuild and rewrite only the prefixed promo text.
     */
    public void setPromoTitle(@Nullable String PromoTitle) {
        this.mPromoTitle = PromoTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.promoTitle);
        super.requestRebind();
    }
    @Nullable
    public String getPromoTitle() {
        return mPromoTitle;
    }
    /**
     * Bit 0x4 limits the next pass to handing the new img to loadImage.
     */
    public void setImg(@Nullable String Img) {
        this.mImg = Img;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.img);
        super.requestRebind();
    }
    @Nullable
    public String getImg() {
        return mImg;
    }

    /**
     * No observed fields are registered, so the strings reach the views only through the setters
     * or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock, so a setter called during this pass sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoTitle = mPromoTitle;
        java.lang.String branchTitle = mBranchTitle;
        java.lang.String stringFormatPromoTitle = null;
        java.lang.String img = mImg;

        // Mask 0xa means promoTitle changed or full rebind. Example: after setPromoTitle with X,
        // dirtyFlags is 0x2, so the prefix plus X is built here and written by the 0xa step below;
        // a null promoTitle yields the prefix followed by the word null, as Java string
        // concatenation renders null that way.
        if ((dirtyFlags & 0xaL) != 0) {

                stringFormatPromoTitle = ("本次地推点：" + promoTitle);
        }

        // Mask 0xc means img changed or full rebind; a null img is passed to loadImage as it is.
        if ((dirtyFlags & 0xcL) != 0) {

                DataBindingAdapter.loadImage(this.mboundView1, img);
        }
        // Mask 0x9 means branchTitle changed or full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, branchTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatPromoTitle);
        }
    }

    @NonNull
    public static FragmentClueQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate chooses the binding class from the layout, so the cast matches
        // only for fragment_clue_qrcode.
        return (FragmentClueQrcodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_clue_qrcode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClueQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_clue_qrcode, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClueQrcodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueQrcodeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of fragment_clue_qrcode; any other view, or one with no tag,
        // throws RuntimeException before a binding is built.
        if (!"layout/fragment_clue_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClueQrcodeBinding(bindingComponent, view);
    }
}
