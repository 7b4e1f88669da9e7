/*
 * Binds a KnownModel to a list item whose LinearLayout root holds a title, a picture, a
 * description, a logo and a date view. Setters and setVariable store the model, set a dirty bit
 * under the instance lock and request a rebind. executeBindings then takes the bits, reads the
 * model's five strings and pushes three into text views and two into image views. The model itself
 * is not observed, so only a new setKnow call refreshes the item.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quataro.zaoshengbao.bean.KnownModel;

import moe.renbezo.network.BR;
import moe.renbezo.network.DataBindingAdapter;

public class ItemKnownWithImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mLayout;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final android.widget.ImageView mImage;
    @NonNull
    private final android.widget.TextView mDesc;
    @NonNull
    private final android.widget.ImageView mLogo;
    @NonNull
    private final android.widget.TextView mDated;
    // variables
    @Nullable
    private KnownModel mKnow;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemKnownWithImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array order matches the layout's binding indices: 0 root, 1 title, 2 picture, 3
        // description, 4 logo, 5 date. A layout with a different order would break these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once the view is captured leaves only the root tag, which setRootTag
        // then sets.
        this.mLayout.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mImage = (android.widget.ImageView) bindings[2];
        this.mImage.setTag(null);
        this.mDesc = (android.widget.TextView) bindings[3];
        this.mDesc.setTag(null);
        this.mLogo = (android.widget.ImageView) bindings[4];
        this.mLogo.setTag(null);
        this.mDated = (android.widget.TextView) bindings[5];
        this.mDated.setTag(null);
        setRootTag(root);
        // Forces a first pass, so every view is written once even before setKnow is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The full-refresh bit; it lies inside the 0x3 mask, so it rewrites all five
                // views.
                mDirtyFlags = 0x2L;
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
        // Any id other than the know variable returns false without touching state.
        if (BR.know == variableId) {
            setKnow((KnownModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKnow(@Nullable KnownModel Know) {
        this.mKnow = Know;
        synchronized(this) {
            // Bit 0x1 marks a replaced model; setting it before requestRebind guarantees the
            // scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.know);
        super.requestRebind();
    }
    @Nullable
    public KnownModel getKnow() {
        return mKnow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base class was given zero observed fields, so no change inside
        // KnownModel can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means a setKnow that arrives mid-pass
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String knowDesc = null;
        java.lang.String knowTitle = null;
        java.lang.String knowLogo = null;
        java.lang.String knowDated = null;
        java.lang.String knowPic = null;
        com.quataro.zaoshengbao.bean.KnownModel know = mKnow;

        // Either a new model (0x1) or invalidateAll (0x2) passes this test. For example, after
        // setKnow the flags are 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model all five strings stay null, and the writes below still run,
            // blanking the texts and passing null to loadImage.
            if (know != null) {
                // read Know.desc
                knowDesc = know.getDesc();
                // read Know.title
                knowTitle = know.getTitle();
                // read Know.logo
                knowLogo = know.getLogo();
                // read Know.dated
                knowDated = know.getDated();
                // read Know.pic
                knowPic = know.getPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view takes only its own field, so the order of these writes does not matter;
            // all five are rewritten together whenever either bit is set.
            TextViewBindingAdapter.setText(this.mDated, knowDated);
            TextViewBindingAdapter.setText(this.mDesc, knowDesc);
            TextViewBindingAdapter.setText(this.mTitle, knowTitle);
            DataBindingAdapter.loadImage(this.mImage, knowPic);
            DataBindingAdapter.loadImage(this.mLogo, knowLogo);
        }
    }

    @NonNull
    public static ItemKnownWithImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnownWithImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class for the layout id; the cast relies on that
        // layout mapping to this class.
        return (ItemKnownWithImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.item_known_with_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKnownWithImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnownWithImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.item_known_with_image, null, false), bindingComponent);
    }
    @NonNull
    public static ItemKnownWithImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnownWithImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag, including a view with a null tag.
        if (!"layout/item_known_with_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKnownWithImageBinding(bindingComponent, view);
    }
}
