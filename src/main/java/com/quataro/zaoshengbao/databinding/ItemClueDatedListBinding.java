/*
 * Fills the header of one date group from a ClueDatedListModel and gives code a typed handle on
 * the group's nested RecyclerView. setClues, or setVariable with BR.clues, stores the model,
 * raises flag 0x1 and queues a pass; invalidateAll sets 0x2. Each pass takes and clears the flags
 * under the lock and, if either was set, writes the model's dated text to the header, or null when
 * there is no model. The bindings never write to the nested list.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueDatedListModel;

import moe.renbezo.network.BR;

/**
 * One date group of the clue page: the date as a header and a nested list whose adapter is set
 * in code.
 */
public class ItemClueDatedListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with an id but no bound expression takes slot 2, after the tagged ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private ClueDatedListModel mClues;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clues
        flag 1 (0x2L): null
    flag mapping end*/

    public ItemClueDatedListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the header at 1, found by their binding tags, and the
        // list at 2, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Only the tagged views have their binding tags reset; the list, mapped by id, keeps its
        // own tag.
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending 0x1 is replaced, which changes nothing
                // since each pass tests both bits together.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.clues == variableId) {
            // A non-null value of any other type throws ClassCastException at this cast.
            setClues((ClueDatedListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClues(@Nullable ClueDatedListModel Clues) {
        this.mClues = Clues;
        synchronized(this) {
            // Added to, not replacing, the current flags, so a 0x2 still waiting from
            // invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the pass that redraws the header is
        // queued.
        notifyPropertyChanged(BR.clues);
        super.requestRebind();
    }
    @Nullable
    public ClueDatedListModel getClues() {
        return mClues;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // clues is not observed, so a new dated value inside the same model shows only after
        // setClues is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cluesDated = null;
        com.quataro.zaoshengbao.bean.ClueDatedListModel clues = mClues;

        // Example: setClues right after inflation leaves flags 0x3; 0x3 & 0x3 is 3, so the date is
        // read; a later setClues gives 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clues != null) {
                    // read clues.dated
                    cluesDated = clues.getDated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null empties the header, which matters when a recycled row is given a null
            // model.
            TextViewBindingAdapter.setText(this.mboundView1, cluesDated);
        }
    }

    @NonNull
    public static ItemClueDatedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueDatedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemClueDatedListBinding>inflate(inflater, R.layout.item_clue_dated_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueDatedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueDatedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, so its root layout_ attributes get no layout params from
        // a parent.
        return bind(inflater.inflate(R.layout.item_clue_dated_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueDatedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueDatedListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_clue_dated_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueDatedListBinding(bindingComponent, view);
    }
}
