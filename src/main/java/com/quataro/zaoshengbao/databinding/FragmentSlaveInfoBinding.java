/*
 * Binds a TeacherModel to the fragment_slave_info layout: the teacher's title goes into one text
 * view and the mobile number into phoneNumber, while callPhone is only exposed for the caller to
 * wire up. setTeacher, or setVariable with the teacher id, stores the model, marks a dirty bit and
 * asks for a rebind. executeBindings later reads and clears the bits under the object lock and
 * pushes both strings into their views. The constructor marks everything dirty, so the first pass
 * fills both text views even if no teacher was set.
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

public class FragmentSlaveInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // call_phone has an id but no bound value, so it is registered here at slot 3 of the
        // four-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.call_phone, 3);
    }

    /**
     * Bit 0x1 means the teacher changed and bit 0x2 means invalidateAll was called; the
     * constructor replaces this starting value through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TeacherModel mTeacher;
    @NonNull
    public final ImageButton callPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView phoneNumber;

    public FragmentSlaveInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must cover the highest slot read below, which is 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.callPhone = (ImageButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneNumber = (TextView) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings writes both text views, with nulls
        // when no teacher has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing; a value for this id that is not a
        // TeacherModel fails the cast.
        if (BR.teacher == variableId) {
            setTeacher((TeacherModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeacher(@Nullable TeacherModel Teacher) {
        this.mTeacher = Teacher;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and clear, so a
            // change made during a binding pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacher);
        super.requestRebind();
    }
    @Nullable
    public TeacherModel getTeacher() {
        return mTeacher;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so edits made inside an
        // already-set TeacherModel don't refresh the views until setTeacher is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing means setter calls arriving after this point request a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherMobile = null;
        java.lang.String teacherTeacherTitle = null;
        com.quataro.zaoshengbao.bean.TeacherModel teacher = mTeacher;

        // Mask 0x3 is teacher-changed or full invalidate; a null teacher leaves both strings null,
        // which blanks the two text views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (teacher != null) {
                    // read teacher.mobile
                    teacherMobile = teacher.getMobile();
                    // read teacher.teacherTitle
                    teacherTeacherTitle = teacher.getTeacherTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, teacherTeacherTitle);
            TextViewBindingAdapter.setText(this.phoneNumber, teacherMobile);
        }
    }

    @NonNull
    public static FragmentSlaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSlaveInfoBinding>inflate(inflater, R.layout.fragment_slave_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSlaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // layout tag.
        return bind(inflater.inflate(R.layout.fragment_slave_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSlaveInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_slave_info carries this tag; any other view,
        // including one with no tag, throws instead of being mapped onto the wrong children.
        if (!"layout/fragment_slave_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSlaveInfoBinding(bindingComponent, view);
    }
}
