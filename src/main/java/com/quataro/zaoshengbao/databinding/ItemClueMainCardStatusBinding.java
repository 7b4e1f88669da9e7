/*
 * Holds a row of one LinearLayout and one TextView and writes a caller-supplied string into the
 * text view. setTitle and setIsSlave each store their value, raise their own bit in mDirtyFlags
 * and schedule a rebind, while invalidateAll raises 0x4 for a full rebind. executeBindings takes
 * and clears the flags under the lock and calls setText only when the title bit or the full-rebind
 * bit is set. The constructor runs invalidateAll, so the first pass writes mTitle, which is still
 * null then.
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

import moe.renbezo.network.BR;

/**
 * The single status row of a home card list (loading, empty, error). title is the text shown;
 * isSlave is only stored, no view reads it.
 */
public class ItemClueMainCardStatusBinding extends ViewDataBinding {

    /**
     * Nothing is included and there are no id lookups, so mapBindings finds both views by their
     * binding tags.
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
    // variables
    private boolean mIsSlave;
    @Nullable
    private String mTitle;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isSlave
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/

    public ItemClueMainCardStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: slot 0 is the root LinearLayout and slot 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the text view is written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears any pending isSlave or title bit, and 0x4 alone passes the 0x6
                // mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A setIsSlave call alone still makes this return true, even though the pass it
            // triggers writes nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isSlave and title ids are handled. Any other id returns false.
        if (BR.isSlave == variableId) {
            // The cast unboxes a Boolean. A null value throws NullPointerException, and a
            // non-Boolean value throws ClassCastException.
            setIsSlave((boolean) variable);
        }
        else if (BR.title == variableId) {
            // A value that is not a String fails the cast. A null value is accepted and blanks the
            // text.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSlave(boolean IsSlave) {
        this.mIsSlave = IsSlave;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask, so this only triggers a pass that leaves
            // mboundView1 untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSlave);
        super.requestRebind();
    }
    public boolean getIsSlave() {
        return mIsSlave;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass writes the new title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }


    /**
     * No fields are observed. A String cannot change in place, so setTitle is the only way to
     * update the text.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter that races with this pass from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x6 is the title bit or a full rebind. A change of isSlave alone writes nothing.
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, calling setTitle("x") and then setIsSlave(true) before the pass gives
            // 0x3. Since 0x3 & 0x6 = 2, x is written once.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @NonNull
    public static ItemClueMainCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_clue_main_card_status under root. With attachToRoot false, the parent only
        // supplies layout params.
        return DataBindingUtil.<ItemClueMainCardStatusBinding>inflate(inflater, R.layout.item_clue_main_card_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueMainCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.item_clue_main_card_status, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueMainCardStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueMainCardStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged layout/item_clue_main_card_status_0 is rejected with a
        // RuntimeException.
        if (!"layout/item_clue_main_card_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueMainCardStatusBinding(bindingComponent, view);
    }
}
