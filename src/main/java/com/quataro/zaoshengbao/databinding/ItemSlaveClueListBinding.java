/*
 * Holds one row with a date text and a count text and fills both from a
 * SlaveDetailBean.DataEntity.ListsEntity. setClueList stores the entry, raises bit 0x1 and
 * schedules a rebind, while invalidateAll raises 0x2. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it reads memNum and dated and writes them into
 * clueSummary and mboundView1. clueSummary is public, so callers can reach that view directly.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.SlaveDetailBean;

import moe.renbezo.network.BR;

/**
 * One day of a helper's clues: the date and the count, which is also the tap target.
 */
public class ItemSlaveClueListBinding extends ViewDataBinding {

    /**
     * There are no includes and no id-only views, so all three views carry binding tags.
     */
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
    // variables
    @Nullable
    private SlaveDetailBean.DataEntity.ListsEntity mClueList;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clueList
        flag 1 (0x2L): null
    flag mapping end*/

    public ItemSlaveClueListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root, 1 is the date view, and 2 is the count view
        // exposed as clueSummary.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.clueSummary = (TextView) bindings[2];
        // Binding tags are cleared after mapping, including the one on the public clueSummary.
        this.clueSummary.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so both texts are written even before
        // setClueList is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1 bit, since 0x2 alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clueList is handled, and other ids return false. A value of any other type fails
        // the cast with ClassCastException.
        if (BR.clueList == variableId) {
            setClueList((SlaveDetailBean.DataEntity.ListsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClueList(@Nullable SlaveDetailBean.DataEntity.ListsEntity ClueList) {
        // The entry is stored before the locked flag update, and executeBindings reads this field
        // only after taking the flags.
        this.mClueList = ClueList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told now, but the views change later when the scheduled pass runs.
        notifyPropertyChanged(BR.clueList);
        super.requestRebind();
    }
    @Nullable
    public SlaveDetailBean.DataEntity.ListsEntity getClueList() {
        return mClueList;
    }


    /**
     * No fields are observed, so editing memNum or dated on the current entry does not refresh the
     * row until setClueList is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setClueList made during the
            // writes gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String clueListMemNum = null;
        java.lang.String clueListDated = null;
        com.quataro.zaoshengbao.bean.SlaveDetailBean.DataEntity.ListsEntity clueList = mClueList;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entry both strings stay null, and both views are blanked.
                if (clueList != null) {
                    // read clueList.memNum
                    clueListMemNum = clueList.getMemNum();
                    // read clueList.dated
                    clueListDated = clueList.getDated();
                }
        }
        // This uses the same mask as the read block, so a new entry or a full rebind always writes
        // both views together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.clueSummary, clueListMemNum);
            TextViewBindingAdapter.setText(this.mboundView1, clueListDated);
        }
    }

    @NonNull
    public static ItemSlaveClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSlaveClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_slave_clue_list under root. With attachToRoot false, the parent only
        // supplies layout params.
        return DataBindingUtil.<ItemSlaveClueListBinding>inflate(inflater, R.layout.item_slave_clue_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSlaveClueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSlaveClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_slave_clue_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSlaveClueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSlaveClueListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged layout/item_slave_clue_list_0 is rejected with a RuntimeException.
        if (!"layout/item_slave_clue_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSlaveClueListBinding(bindingComponent, view);
    }
}
