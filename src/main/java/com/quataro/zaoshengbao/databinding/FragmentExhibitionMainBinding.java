/*
 * Wraps the inflated fragment_exhibition_main layout, a LinearLayout root holding a TabLayout and
 * a ViewPager, and exposes both as final fields found once in the constructor. The inflate
 * overloads either let DataBindingUtil build the binding or inflate directly and call bind. bind
 * checks the root's layout tag before running the constructor. A single dirty bit in mDirtyFlags,
 * read and written under the object's lock, is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings. The binding itself never changes the tab
 * strip or the pager; it only finds them.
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
 * Gives typed access to the exhibition pager and its tab strip. The layout has no variables.
 */
public class FragmentExhibitionMainBinding extends ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns the tab strip slot 1 and the pager slot 2. These numbers must match the indexes the
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentExhibitionMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, matching an onFieldChange that never reacts.
        super(bindingComponent, root, 0);
        // The root at index 0, then the id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag once bind has checked it. setRootTag then attaches this binding to
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // Marks flag 0 dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so overwriting the start value of all ones with 0x1 loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings. For example, it is true
            // just after construction, when the value is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is reported as accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable object is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent invalidateAll
            // from being dropped.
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
    public static FragmentExhibitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExhibitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding. attachToRoot decides whether the root
        // is added to the given parent.
        return (FragmentExhibitionMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_exhibition_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExhibitionMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExhibitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout params apply before bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_exhibition_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentExhibitionMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExhibitionMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout. It also throws for a root already bound once,
        // whose tag the constructor set to null.
        if (!"layout/fragment_exhibition_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExhibitionMainBinding(bindingComponent, view);
    }
}
