/*
 * Holds the views of one home card and fills them from two inputs: a TodayListEntityModel for
 * title and count, and a boolean that picks the label text. Each setter sets its own bit in
 * mDirtyFlags (0x1 for today, 0x2 for isSlave) and schedules a rebind, while invalidateAll sets
 * 0x4 for a full rebind. executeBindings takes and clears the flags under the lock and rewrites
 * only the views whose inputs are dirty, so the model and the label can change apart. The
 * constructor runs invalidateAll, so the first pass writes all three text views.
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
import com.quataro.zaoshengbao.bean.TodayListEntityModel;

import moe.renbezo.network.BR;

/**
 * One card of the home screen's today lists: the promo point or helper name and its clue count
 * for today. isSlave picks the label in front of the count.
 */
public class ItemClueMainCardBinding extends ViewDataBinding {

    /**
     * Nothing is included and no view is looked up by id, so all four views are found by binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private TodayListEntityModel mToday;
    private boolean mIsSlave;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): today
        flag 1 (0x2L): isSlave
        flag 2 (0x4L): null
    flag mapping end*/

    public ItemClueMainCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, and slots 1 to 3 are the title, label and count views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag on each view is cleared once it has been read.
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
                // Plain assignment drops any pending today or isSlave bit, since 0x4 alone passes
                // both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The card stays pending while any bit is set, whether it came from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are handled here. Any other id returns false and changes nothing.
        if (BR.today == variableId) {
            setToday((TodayListEntityModel) variable);
        }
        else if (BR.isSlave == variableId) {
            // The cast unboxes a Boolean. A null value throws NullPointerException, and a
            // non-Boolean value throws ClassCastException.
            setIsSlave((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToday(@Nullable TodayListEntityModel Today) {
        // Only this setter's bit is raised, so the next pass rewrites title and count and leaves
        // the label alone.
        this.mToday = Today;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.today);
        super.requestRebind();
    }
    @Nullable
    public TodayListEntityModel getToday() {
        return mToday;
    }

    public void setIsSlave(boolean IsSlave) {
        // Only bit 0x2 is raised, so the next pass rewrites mboundView2 and skips the other two
        // text views.
        this.mIsSlave = IsSlave;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSlave);
        super.requestRebind();
    }
    public boolean getIsSlave() {
        return mIsSlave;
    }


    /**
     * No fields are observed, so changing title or memNum inside the current model does not
     * refresh the card; hand the model to setToday again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setter that fires during this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String todayTitle = null;
        java.lang.String todayMemNum = null;
        com.quataro.zaoshengbao.bean.TodayListEntityModel today = mToday;
        boolean isSlave = mIsSlave;
        java.lang.String isSlaveJavaLangStringJavaLangString = null;

        // 0x5 is the today bit or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null today leaves title and count null, which blanks mboundView1 and
                // mboundView3.
                if (today != null) {
                    // read today.title
                    todayTitle = today.getTitle();
                    // read today.memNum
                    todayMemNum = today.getMemNum();
                }
        }
        // 0x6 is the isSlave bit or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isSlave ? "今日录入" : "今日线索"
                isSlaveJavaLangStringJavaLangString = ((isSlave) ? ("今日录入") : ("今日线索"));
        }
        // For example, after only setToday the flags are 0x1. Since 0x1 & 0x5 is 1, title and
        // count are written. Since 0x1 & 0x6 is 0, the label keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, todayTitle);
            TextViewBindingAdapter.setText(this.mboundView3, todayMemNum);
        }
        // For example, setIsSlave(true) alone gives 0x2 & 0x6 = 2, so the label becomes 今日录入;
        // false would give 今日线索.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, isSlaveJavaLangStringJavaLangString);
        }
    }

    @NonNull
    public static ItemClueMainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_clue_main_card under root. With attachToRoot false, the parent only
        // supplies layout params.
        return DataBindingUtil.<ItemClueMainCardBinding>inflate(inflater, R.layout.item_clue_main_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueMainCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.item_clue_main_card, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueMainCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged layout/item_clue_main_card_0 is rejected with a RuntimeException.
        if (!"layout/item_clue_main_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueMainCardBinding(bindingComponent, view);
    }
}
