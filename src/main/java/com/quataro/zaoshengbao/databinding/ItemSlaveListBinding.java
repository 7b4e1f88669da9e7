/*
 * Holds one helper row and fills it from a TeacherModel: the first char of teacherTitle,
 * teacherTitle itself, mobile and memNum go into four text views. setSlave stores the model,
 * raises bit 0x1 and schedules a rebind, while invalidateAll raises 0x2. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it reads the three strings, cuts the
 * first char from the title and writes all four views. Two more views, slaveSummary and callPhone,
 * are found by id and exposed with no bound text.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.TeacherModel;

import moe.renbezo.network.BR;

/**
 * One helper row: the first letter of the name in a circle, the name, the phone and the clue
 * count. slaveSummary, clueSummary and callPhone are the tap targets.
 */
public class ItemSlaveListBinding extends ViewDataBinding {

    /**
     * Nothing is included, and the id map below supplies the views that have no binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression take slots 5 to 6, after the tagged ones.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes that the constructor reads.
        sViewsWithIds.put(R.id.slave_summary, 5);
        sViewsWithIds.put(R.id.call_phone, 6);
    }
    // views
    @NonNull
    public final ImageButton callPhone;
    @NonNull
    public final TextView clueSummary;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView nameTextCircle;
    @NonNull
    public final LinearLayout slaveSummary;
    // variables
    @Nullable
    private TeacherModel mSlave;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): slave
        flag 1 (0x2L): null
    flag mapping end*/

    public ItemSlaveListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots. Slots 0 to 4 come from binding tags (root, circle, name, phone,
        // count), and slots 5 and 6 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // There is no setTag(null) here, because views matched by id have no binding tag to clear;
        // slaveSummary below is handled the same way.
        this.callPhone = (ImageButton) bindings[6];
        this.clueSummary = (TextView) bindings[4];
        this.clueSummary.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameTextCircle = (TextView) bindings[1];
        this.nameTextCircle.setTag(null);
        this.slaveSummary = (LinearLayout) bindings[5];
        setRootTag(root);
        // Schedules the first full pass, so the four text views are written even before setSlave
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, since 0x2 alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, from construction until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.slave is handled, and other ids return false. A value that is not a TeacherModel
        // fails the cast with ClassCastException.
        if (BR.slave == variableId) {
            setSlave((TeacherModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSlave(@Nullable TeacherModel Slave) {
        // The model is written before the locked flag update, and executeBindings reads it only
        // after taking the flags.
        this.mSlave = Slave;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now, but the views are written later in the scheduled pass.
        notifyPropertyChanged(BR.slave);
        super.requestRebind();
    }
    @Nullable
    public TeacherModel getSlave() {
        return mSlave;
    }


    /**
     * No fields are observed, so changing teacherTitle, mobile or memNum on the current model does
     * not redraw the row; call setSlave again.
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
            // Copying and clearing in one locked step keeps a setSlave made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String slaveTeacherTitleSubstringInt01 = null;
        java.lang.String slaveMobile = null;
        java.lang.String slaveMemNum = null;
        com.quataro.zaoshengbao.bean.TeacherModel slave = mSlave;
        java.lang.String slaveTeacherTitle = null;

        // The 0x3 mask holds the slave bit and the full-rebind bit, and either one recomputes
        // every string.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null slave leaves all three strings null, so the null check below skips
                // substring and all four views are blanked.
                if (slave != null) {
                    // read slave.mobile
                    slaveMobile = slave.getMobile();
                    // read slave.memNum
                    slaveMemNum = slave.getMemNum();
                    // read slave.teacherTitle
                    slaveTeacherTitle = slave.getTeacherTitle();
                }

                // An empty title makes substring throw; SlaveListAdapter turns it into " " first.
                if (slaveTeacherTitle != null) {
                    // read slave.teacherTitle.substring(0, 1)
                    slaveTeacherTitleSubstringInt01 = slaveTeacherTitle.substring(0, 1);
                }
        }
        // For example, a teacherTitle of Abc puts A in nameTextCircle and Abc in mboundView2,
        // while a null title blanks both.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.clueSummary, slaveMemNum);
            TextViewBindingAdapter.setText(this.mboundView2, slaveTeacherTitle);
            TextViewBindingAdapter.setText(this.mboundView3, slaveMobile);
            TextViewBindingAdapter.setText(this.nameTextCircle, slaveTeacherTitleSubstringInt01);
        }
    }

    @NonNull
    public static ItemSlaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSlaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_slave_list under root. With attachToRoot false, the parent only supplies
        // layout params.
        return DataBindingUtil.<ItemSlaveListBinding>inflate(inflater, R.layout.item_slave_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSlaveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSlaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.item_slave_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSlaveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSlaveListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged layout/item_slave_list_0 is rejected with a RuntimeException.
        if (!"layout/item_slave_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSlaveListBinding(bindingComponent, view);
    }
}
