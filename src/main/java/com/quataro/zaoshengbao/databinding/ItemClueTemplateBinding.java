/*
 * Binds one template row, a LinearLayout root with three TextViews, to a ClueModel. setClue stores
 * the model, sets bit 0x1 and asks for a rebind. executeBindings then takes and clears the bits
 * under the lock, reads the baby name and mobile, and fills the name, the mobile and a circle with
 * the name's first letter. Rows come from the static inflate and bind methods, which require the
 * layout's tag on the root.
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
import com.quataro.zaoshengbao.bean.ClueModel;

import moe.renbezo.network.BR;

public class ItemClueTemplateBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView nameTextCircle;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Null is allowed and blanks all three texts on the next pass.
     */
    @Nullable
    private ClueModel mClue;

    @Nullable
    public ClueModel getClue() {
        return mClue;
    }

    // 0x1: clue, 0x2: rebind everything
    private long mDirtyFlags = -1;
    /**
     * Maps four views by index, 0 for the root and 1 to 3 for the texts. invalidateAll queues a
     * full first pass.
     */
    public ItemClueTemplateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once cleared, the root no longer matches the tag test in bind, so a second bind on it
        // throws.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameTextCircle = (TextView) bindings[1];
        this.nameTextCircle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone matches mask 0x3, so assigning it is enough to refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports unconsumed bits left by setClue or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for an id other than clue so callers know it was ignored. A non-ClueModel
     * value fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clue == variableId) {
            setClue((ClueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClue(@Nullable ClueModel Clue) {
        this.mClue = Clue;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3, so the next pass rewrites every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter that runs afterwards leaves its
        // bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clueBabyname = null;
        com.quataro.zaoshengbao.bean.ClueModel clue = mClue;
        java.lang.String clueMobile = null;
        java.lang.String clueBabynameSubstringInt01 = null;

        // Both masks here are 0x3, so any pending bit refreshes all three views together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null clue both reads stay null and the views are cleared.
                if (clue != null) {
                    // read Clue.babyname
                    clueBabyname = clue.getBabyname();
                    // read Clue.mobile
                    clueMobile = clue.getMobile();
                }

                // Only the first UTF-16 char is shown, so "Lily" gives "L". An empty babyname
                // leaves the circle empty.
                if (clueBabyname != null && !clueBabyname.isEmpty()) {
                    // read Clue.babyname.substring(0, 1)
                    clueBabynameSubstringInt01 = clueBabyname.substring(0, 1);
                }
        }
        // Views at indexes 2 and 3 get the full name and the mobile. The circle at index 1 gets
        // the initial.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, clueBabyname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, clueMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextCircle, clueBabynameSubstringInt01);
        }
    }
    @NonNull
    public static ItemClueTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil applies the given parent and attachToRoot.
        return android.databinding.DataBindingUtil.<ItemClueTemplateBinding>inflate(inflater, R.layout.item_clue_template, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return bind(inflater.inflate(R.layout.item_clue_template, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueTemplateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueTemplateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's marker, including a root this class has
        // already bound.
        if (!"layout/item_clue_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueTemplateBinding(bindingComponent, view);
    }
}
