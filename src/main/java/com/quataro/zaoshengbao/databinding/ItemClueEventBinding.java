/*
 * Shows one EventRank.DataEntity.RankListsEntity as a row of three texts, babyname, mobile and
 * num, across the three TextViews in that order. setRank, or setVariable with BR.rank, stores the
 * entry, sets flag 0x1 and queues a rebind; invalidateAll sets 0x2. The pass swaps the flags to
 * zero under the lock, reads the three getters once if the entry is not null, and writes all three
 * views together.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.EventRank;

import moe.renbezo.network.BR;

/**
 * Binds one event sign-up as name, mobile and its ranking count.
 */
public class ItemClueEventBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id; the three texts and the root are all found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private EventRank.DataEntity.RankListsEntity mRank;

    // 0x1: rank, 0x2: rebind everything
    private long mDirtyFlags = -1;

    /**
     * mDirtyFlags starts at -1, widened to a long with every bit set, so hasPendingBindings is
     * true from construction until the first pass.
     */
    public ItemClueEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three texts at 1 to 3, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, the flags: every bit outside 0x3 is dropped, and either
                // remaining bit triggers the same full write.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rank == variableId) {
            // Any non-null object of another type throws ClassCastException here.
            setRank((EventRank.DataEntity.RankListsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRank(@Nullable EventRank.DataEntity.RankListsEntity Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // OR keeps a 0x2 set by invalidateAll still pending, so both bits may be set when the
            // pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }
    @Nullable
    public EventRank.DataEntity.RankListsEntity getRank() {
        return mRank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entry is not observed; editing its fields after setRank changes nothing on screen
        // until setRank or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setRank arriving during the pass
            // raises 0x1 again instead of being wiped, and the next pass picks it up.
            mDirtyFlags = 0;
        }
        java.lang.String rankBabyname = null;
        java.lang.String rankMobile = null;
        java.lang.String rankNum = null;
        com.quataro.zaoshengbao.bean.EventRank.DataEntity.RankListsEntity rank = mRank;

        // With a null rank the three texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (rank != null) {
                    // read rank.babyname
                    rankBabyname = rank.getBabyname();
                    // read rank.mobile
                    rankMobile = rank.getMobile();
                    // read rank.num
                    rankNum = rank.getNum();
                }
        }
        // Example: after the constructor the flags are 0x2; setRank makes them 0x3, and 0x3 & 0x3
        // is 3, so all three texts are written in one go.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rankBabyname);
            TextViewBindingAdapter.setText(this.mboundView2, rankMobile);
            // num is already a String, so it reaches the view as is, with no number formatting
            // here.
            TextViewBindingAdapter.setText(this.mboundView3, rankNum);
        }
    }
    @NonNull
    public static ItemClueEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the overload with a parent so the root's layout_ attributes become layout params.
        return DataBindingUtil.<ItemClueEventBinding>inflate(inflater, R.layout.item_clue_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_clue_event, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_clue_event_0".equals(view.getTag())) {
            // Thrown for a view whose tag is not this layout's root tag, including a view this
            // class has already bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueEventBinding(bindingComponent, view);
    }
}
