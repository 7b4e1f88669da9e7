/*
 * Gives typed access to the views of the fragment_known_detail layout: a WebView and like/dislike
 * layouts with their image buttons. It binds no variables and observes nothing. Callers use its
 * public fields directly, setVariable stores nothing, and executeBindings only clears the dirty
 * flag.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quataro.zaoshengbao.R;

public class FragmentKnownDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five ids map to indices 1 to 5 of the bindings array; index 0 is the root layout.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.like_layout, 2);
        sViewsWithIds.put(R.id.like_btn, 3);
        sViewsWithIds.put(R.id.dislike_layout, 4);
        sViewsWithIds.put(R.id.dislike_btn, 5);
    }

    @NonNull
    public final ImageView dislikeBtn;
    @NonNull
    public final LinearLayout dislikeLayout;
    @NonNull
    public final ImageView likeBtn;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WebView webView;

    public FragmentKnownDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Six entries: the root plus the five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dislikeBtn = (ImageView) bindings[5];
        this.dislikeLayout = (LinearLayout) bindings[4];
        this.likeBtn = (ImageView) bindings[3];
        this.likeLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the other views were found by id.
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag is never read to update a view; it only makes hasPendingBindings
                // return true until the next pass.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, since the layout declares no variables to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole effect of a pass, which turns hasPendingBindings false;
        // no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/


    @NonNull
    public static FragmentKnownDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentKnownDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentKnownDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_known_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentKnownDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentKnownDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_known_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentKnownDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentKnownDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's root tag.
        if (!"layout/fragment_known_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKnownDetailBinding(bindingComponent, view);
    }
}
