/*
 * Binds a KnownModel to a text-only list item: a LinearLayout root with a title, a description, a
 * logo and a date view. It differs from the picture variant only in having no picture view, so the
 * model's pic is never read. A setter stores the model and raises a dirty bit under the instance
 * lock, then requests a rebind. executeBindings copies and clears the bits, reads four strings and
 * writes them into three text views and the logo image.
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

public class ItemKnownWithoutImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mLayout;
    @NonNull
    private final android.widget.TextView mTitle;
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

    public ItemKnownWithoutImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five tagged views map by binding index: 0 root, 1 title, 2 description, 3 logo, 4 date;
        // the casts depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mLayout = (android.widget.LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mDesc = (android.widget.TextView) bindings[2];
        this.mDesc.setTag(null);
        this.mLogo = (android.widget.ImageView) bindings[3];
        this.mLogo.setTag(null);
        this.mDated = (android.widget.TextView) bindings[4];
        this.mDated.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the views are populated, with nulls if no model
        // is given, on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 replaces whatever was pending; that is harmless because any earlier 0x1 is
                // covered by the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction onward until a binding pass clears the flags, since
            // mDirtyFlags starts at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the know id. A KnownModel is cast directly, so passing another type throws,
        // and any other id yields false.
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
            // Records that the model reference changed; the lock pairs with the snapshot in
            // executeBindings.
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
        // No observed fields exist, so this never asks for a rebind; edits to a KnownModel's
        // fields appear only after setKnow is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear: bits set while this pass runs survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String knowDesc = null;
        java.lang.String knowTitle = null;
        java.lang.String knowLogo = null;
        java.lang.String knowDated = null;
        com.quataro.zaoshengbao.bean.KnownModel know = mKnow;

        // Passes on a new model (0x1) or invalidateAll (0x2). For example, a fresh instance after
        // its constructor has 0x2, and 0x2 & 0x3 is non-zero, so every view is filled.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the model is null the four strings stay null, and the unconditional writes
            // below then clear the texts and give loadImage null.
            if (know != null) {
                // read Know.desc
                knowDesc = know.getDesc();
                // read Know.title
                knowTitle = know.getTitle();
                // read Know.logo
                knowLogo = know.getLogo();
                // read Know.dated
                knowDated = know.getDated();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four writes share one condition; there is no per-field dirty tracking, so one
            // change rewrites every view.
            TextViewBindingAdapter.setText(this.mDated, knowDated);
            TextViewBindingAdapter.setText(this.mDesc, knowDesc);
            TextViewBindingAdapter.setText(this.mTitle, knowTitle);
            DataBindingAdapter.loadImage(this.mLogo, knowLogo);
        }
    }

    @NonNull
    public static ItemKnownWithoutImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnownWithoutImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil pick the binding for the layout id, then casts it to this class.
        return (ItemKnownWithoutImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.item_known_without_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKnownWithoutImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnownWithoutImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a null parent and attach false yields a detached root, whose tag bind
        // checks next.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.item_known_without_image, null, false), bindingComponent);
    }
    @NonNull
    public static ItemKnownWithoutImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnownWithoutImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws with the tag it
        // found.
        if (!"layout/item_known_without_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKnownWithoutImageBinding(bindingComponent, view);
    }
}
