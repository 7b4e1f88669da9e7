/*
 * Typed binding for the activity_container layout, whose root FrameLayout is exposed as fragment.
 * The inflate overloads either go through DataBindingUtil or inflate the layout themselves and
 * pass the root to bind. bind checks the root's layout tag before calling the constructor. The
 * constructor maps the root, clears that tag, attaches itself to the view and marks itself dirty.
 * With no variables or expressions, each later executeBindings pass only resets the single dirty
 * flag under the object's lock.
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
import android.widget.FrameLayout;

import com.quataro.zaoshengbao.R;

/**
 * No variables. The root is the FrameLayout that hosts the single fragment (R.id.fragment).
 */
public class ActivityContainerBinding extends ViewDataBinding {

    /**
     * Both stay null: the layout includes no other layouts and no view is looked up by id, so only
     * the root gets mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final FrameLayout fragment;

    public ActivityContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot, and slot 0 always holds the root view, which is why fragment is read
        // from bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.fragment = (FrameLayout) bindings[0];
        // Clears the plain tag that bind checked, now that mapping is done.
        this.fragment.setTag(null);
        // Attaches this binding to the root so it can later be found from that view.
        setRootTag(root);
        // Sets flag 0 and schedules the first pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings take; a
                // 64-bit long write is not atomic without it.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; with no expressions, nothing is then
        // written to views.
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
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to another binding class.
        return (ActivityContainerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout_ attributes have no parent
        // to apply to; the caller adds the view itself.
        return bind(inflater.inflate(R.layout.activity_container, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityContainerBinding bind(@NonNull View view) {
        // Same check as the two-argument form, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this exact tag, so a child view or another layout's root
        // throws, and the message shows the tag found. The constructor clears the tag with
        // setTag(null).
        if (!"layout/activity_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContainerBinding(bindingComponent, view);
    }
}
