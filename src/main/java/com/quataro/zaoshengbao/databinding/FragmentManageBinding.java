/*
 * Binds the fragment_manage layout. A date range string goes into one text view, and the member,
 * promo and teacher counts of a ClueManageBean.DataEntity go into three others. The pie chart and
 * three summary layouts are exposed by id for callers to fill. Each setter ORs a dirty bit and
 * requests a rebind, and executeBindings redraws only the views whose mask matches. Nothing inside
 * the entity is observed, so new counts appear only after setManage is called again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueManageBean;

import moe.renbezo.network.BR;

public class FragmentManageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to indices 5 to 8 of the bindings array; indices 1 to 4 are tagged text
        // views.
        sViewsWithIds.put(R.id.pie_chart, 5);
        sViewsWithIds.put(R.id.clue_summary, 6);
        sViewsWithIds.put(R.id.promo_summary, 7);
        sViewsWithIds.put(R.id.slave_summary, 8);
    }

    @NonNull
    public final RelativeLayout clueSummary;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final RelativeLayout promoSummary;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RelativeLayout slaveSummary;
    @Nullable
    private ClueManageBean.DataEntity mManage;
    @Nullable
    private String mDateRange;

    public FragmentManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, so mManage and mDateRange are plain values with no change listeners.
        super(bindingComponent, root, 0);
        // Nine entries: the root, four bound text views and four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clueSummary = (RelativeLayout) bindings[6];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pieChart = (PieChart) bindings[5];
        this.promoSummary = (RelativeLayout) bindings[7];
        // Inside the constructor the parameter named root shadows this field, so setRootTag below
        // receives the parameter view.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.slaveSummary = (RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so the next pass writes all four text views.
                mDirtyFlags = 0x4L;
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
        // Returns true only for manage or dateRange; any other id is reported as not set.
        if (BR.manage == variableId) {
            setManage((ClueManageBean.DataEntity) variable);
        }
        else if (BR.dateRange == variableId) {
            setDateRange((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManage(@Nullable ClueManageBean.DataEntity Manage) {
        this.mManage = Manage;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x5, so a new entity redraws the three count views but not
            // the date range.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.manage);
        super.requestRebind();
    }
    @Nullable
    public ClueManageBean.DataEntity getManage() {
        return mManage;
    }
    public void setDateRange(@Nullable String dateRange) {
        this.mDateRange = dateRange;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x6. For example, setDateRange alone gives flags 0x2, so
            // only mboundView1 is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dateRange);
        super.requestRebind();
    }
    @Nullable
    public String getDateRange() {
        return mDateRange;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock keeps setter calls made during a
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String managePromoNum = null;
        com.quataro.zaoshengbao.bean.ClueManageBean.DataEntity manage = mManage;
        java.lang.String manageTeacherNum = null;
        java.lang.String dateRange = mDateRange;
        java.lang.String manageMemNum = null;

        // 0x5 is manage (0x1) plus the initial flag (0x4); when manage is null, all three counts
        // stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (manage != null) {
                    // read manage.promoNum
                    managePromoNum = manage.getPromoNum();
                    // read manage.teacherNum
                    manageTeacherNum = manage.getTeacherNum();
                    // read manage.memNum
                    manageMemNum = manage.getMemNum();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The date range is written unchanged; no formatting is applied here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateRange);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The three count views share one mask and are always rewritten together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, manageMemNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, managePromoNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, manageTeacherNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manage
        flag 1 (0x2L): dateRange
        flag 2 (0x4L): null
    flag mapping end*/


    @NonNull
    public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root.
        return (FragmentManageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_manage, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's root tag.
        if (!"layout/fragment_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageBinding(bindingComponent, view);
    }
}
