/*
 * Wraps an inflated fragment_slave_detail layout, a LinearLayout root holding a TabLayout and a
 * ViewPager, and exposes both as public fields. The inflate overloads either go through
 * DataBindingUtil with a parent or inflate detached and pass the view to bind, and both paths end
 * in the constructor. The constructor maps the views, registers the binding on the root and
 * schedules a pass that, with nothing bound, only resets the dirty flag.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quataro.zaoshengbao.R;

/**
 * No variables. The tab strip and the pager of one helper's pages are set up in code; the
 * pager's id is the lower-case viewpager.
 */
public class FragmentSlaveDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_tab_layout, 1);
        // Slots 1 and 2 follow the root at slot 0, giving the 3 the constructor passes to
        // mapBindings.
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    // views
    @NonNull
    public final TabLayout mainTabLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager viewpager;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public FragmentSlaveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each mapped view lands at its slot, so the casts below depend on main_tab_layout being a
        // TabLayout and viewpager a ViewPager in the XML; any other type throws ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainTabLayout = (TabLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewpager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, on a coming frame, or at once if executePendingBindings is called
        // first.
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
        // The layout has no variables: every id is reported as accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so outside changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so an invalidateAll from
            // another thread sets its flag either before the read or after the clear, never in
            // between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound: clearing the flags is the whole pass.
    }

    @NonNull
    public static FragmentSlaveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSlaveDetailBinding>inflate(inflater, R.layout.fragment_slave_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSlaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The detached inflate gives the root no layout params from a parent, unlike the overload
        // that takes one.
        return bind(inflater.inflate(R.layout.fragment_slave_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSlaveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's own tag passes; the constructor nulls that tag,
        // so a second bind on the same view throws.
        if (!"layout/fragment_slave_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSlaveDetailBinding(bindingComponent, view);
    }
}
