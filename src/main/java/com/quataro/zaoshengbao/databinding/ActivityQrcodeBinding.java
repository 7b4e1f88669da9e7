/*
 * Data-binding class for the activity_qrcode layout: it holds three String variables and pushes
 * them into a text view, an image view and a second text view. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under a lock and updates only the views whose own bit, or the full-refresh bit 0x8, is set. The
 * static inflate and bind methods are the entry points, and bind accepts only the root view of
 * that layout.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityQrcodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.design.widget.CoordinatorLayout root;

    private final android.widget.TextView mboundView1;

    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private String mImg;

    private String mUpComment;

    private String mDownComment;

    /**
     * Bits: 0x1 img, 0x2 upComment, 0x4 downComment, 0x8 refresh all. It starts with every bit
     * set, and the constructor's invalidateAll narrows it to 0x8, which every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1;

    public ActivityQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, indexes 0 to 3, matching the casts below; if the layout's tagged views
        // differ in type, the casts fail here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the mapping tag so the view's tag is free for other code once the binding exists.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setImg((String) variable);
        }
        else if (28 == variableId) {
            setUpComment((String) variable);
        }
        else if (8 == variableId) {
            setDownComment((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImg(String Img) {
        this.mImg = Img;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public String getImg() {
        return mImg;
    }
    public void setUpComment(String UpComment) {
        this.mUpComment = UpComment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getUpComment() {
        return mUpComment;
    }
    public void setDownComment(String DownComment) {
        this.mDownComment = DownComment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getDownComment() {
        return mDownComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variables are plain Strings and the constructor registers zero observed fields, so
        // nothing ever routes here; changes arrive only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this snapshot leaves its bit
            // set for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String img = mImg;
        String upComment = mUpComment;
        String downComment = mDownComment;
        // 0xa is upComment's bit plus the refresh bit. Example: after only setUpComment the flags
        // are 0x2, so 0x2 & 0xa is non-zero while 0x2 & 0x9 and 0x2 & 0xc are zero, and only this
        // text view is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, upComment);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.quataro.zaoshengbao.utils.DataBindingAdapter.loadImage(this.mboundView2, img);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, downComment);
        }
    }
    public static ActivityQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQrcodeBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.activity_qrcode, root, attachToRoot, bindingComponent);
    }
    public static ActivityQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.activity_qrcode, null, false), bindingComponent);
    }
    public static ActivityQrcodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of activity_qrcode; the constructor clears the
        // root's tag, so passing the same view here a second time also throws.
        if (!"layout/activity_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeBinding(bindingComponent, view);
    }
}
