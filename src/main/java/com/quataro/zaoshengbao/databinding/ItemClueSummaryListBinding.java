/*
 * Binds one summary row, a LinearLayout root with four TextViews, to a single status entry.
 * setStatus stores the entry, sets bit 0x1 and asks for a rebind. executeBindings takes and clears
 * the bits under the lock, then reads the entry's number, key title and check number. It writes
 * those reads into three views and the title's first letter into the circle. Rows come from the
 * static inflate and bind methods, which require the root to carry this layout's tag.
 */
package com.quataro.zaoshengbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.StatusBean;

import moe.renbezo.network.BR;

public class ItemClueSummaryListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView clueSummary;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView nameTextCircle;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    /**
     * May be null, in which case the next pass writes null to all four texts.
     */
    @Nullable
    private StatusBean.DataEntity.ListEntity mStatus;

    @Nullable
    public StatusBean.DataEntity.ListEntity getStatus() {
        return mStatus;
    }

    // 0x1: status, 0x2: rebind everything
    private long mDirtyFlags = -1;
    /**
     * Maps the five views by index. Index 3 is the public clueSummary, which sits between two
     * private views in the layout order. invalidateAll makes sure the first pass fills the row.
     */
    public ItemClueSummaryListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clueSummary = (TextView) bindings[3];
        // Tags are cleared after mapping, so calling bind again on this root throws from the tag
        // check.
        this.clueSummary.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTextCircle = (TextView) bindings[1];
        this.nameTextCircle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x2 alone already matches mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a setter or invalidateAll has run since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only the status id is accepted. Any other id returns false, and a value of another type
     * fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((StatusBean.DataEntity.ListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable StatusBean.DataEntity.ListEntity Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Sets bit 0x1, which matches mask 0x3 in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent setStatus from being swallowed;
        // its bit survives for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusKeyTitle = null;
        java.lang.String statusCheckNum = null;
        java.lang.String statusNum = null;
        com.quataro.zaoshengbao.bean.StatusBean.DataEntity.ListEntity status = mStatus;
        java.lang.String statusKeyTitleSubstringInt01 = null;

        // Either bit is enough. Both masks in this method are 0x3, so every pass refreshes all
        // four texts together.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry skips the reads, so all three strings stay null.
                if (status != null) {
                    // read status.checkNum
                    statusCheckNum = status.getCheckNum();
                    // read status.keyTitle
                    statusKeyTitle = status.getKeyTitle();
                    // read status.num
                    statusNum = status.getNum();
                }

                // Only the first UTF-16 char is taken, so "Visit" gives "V". An empty keyTitle
                // leaves the circle empty.
                if (statusKeyTitle != null && !statusKeyTitle.isEmpty()) {
                    // read status.keyTitle.substring(0, 1)
                    statusKeyTitleSubstringInt01 = statusKeyTitle.substring(0, 1);
                }
        }
        // The number goes to clueSummary and the check number to the view at index 4, matching the
        // mapping order above.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clueSummary, statusNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusKeyTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statusCheckNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextCircle, statusKeyTitleSubstringInt01);
        }
    }
    @NonNull
    public static ItemClueSummaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueSummaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil handle the parent and attachToRoot during inflation.
        return android.databinding.DataBindingUtil.<ItemClueSummaryListBinding>inflate(inflater, R.layout.item_clue_summary_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueSummaryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueSummaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated with no parent, so any layout params must be set by the caller.
        return bind(inflater.inflate(R.layout.item_clue_summary_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueSummaryListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueSummaryListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against views inflated from a different layout, whose mapping and casts would not
        // match.
        if (!"layout/item_clue_summary_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueSummaryListBinding(bindingComponent, view);
    }
}
