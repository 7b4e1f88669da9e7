/*
 * Holds the views of one clue row and copies a ClueModel into them. setClue stores the model, sets
 * bit 0x1 in mDirtyFlags and asks for a rebind; invalidateAll sets bit 0x2 for a full rebind
 * instead. executeBindings later takes and clears the flags under the lock, reads five strings
 * from the model and writes them into the five TextViews. The constructor calls invalidateAll, so
 * the first pass fills every view. Instances come from the inflate and bind factories, and bind
 * accepts only a root tagged for this layout.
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
import com.quataro.zaoshengbao.bean.ClueModel;

import moe.renbezo.network.BR;

/**
 * Binds one clue row of the clue list: name and phone, a "来自:" source line, the recording
 * time and the level title.
 */
public class ItemClueListBinding extends ViewDataBinding {

    /**
     * With nothing included and no id map, mapBindings finds all six views by their binding tags
     * alone.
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
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private ClueModel mClue;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clue
        flag 1 (0x2L): null
    flag mapping end*/

    public ItemClueListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no fields of the variables are observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Six slots are filled while walking the tree from root: slot 0 is the root LinearLayout
        // and slots 1 to 5 are the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each binding tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the starting -1 flags with the full-rebind bit and schedules the first
        // executeBindings, so a new row is written without any extra call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR: a pending clue bit is dropped, because 0x2
                // alone already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the clue bit from setClue, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clue is handled. Any other id stores nothing and returns false. A value that is
        // not a ClueModel fails the cast with ClassCastException.
        if (BR.clue == variableId) {
            setClue((ClueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClue(@Nullable ClueModel Clue) {
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings reads mClue after it has taken the flags.
        this.mClue = Clue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first and the rebind is only scheduled, so the views change when
        // executeBindings runs, not inside this call.
        notifyPropertyChanged(BR.clue);
        super.requestRebind();
    }
    @Nullable
    public ClueModel getClue() {
        return mClue;
    }


    /**
     * Because this is false, edits made inside the current ClueModel are not observed; call
     * setClue again to refresh the row.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one locked step, so a setClue that arrives during the
            // writes below sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clueMobile = null;
        java.lang.String clueLevelTitle = null;
        java.lang.String javaLangStringCluePromoTitle = null;
        com.quataro.zaoshengbao.bean.ClueModel clue = mClue;
        java.lang.String cluePromoTitle = null;
        java.lang.String clueReadableDate = null;
        java.lang.String clueBabyname = null;

        // The 0x3 mask covers the clue bit and the full-rebind bit, and either one recomputes all
        // five strings.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null clue the four direct strings stay null, which blanks those views.
                if (clue != null) {
                    // read clue.mobile
                    clueMobile = clue.getMobile();
                    // read clue.levelTitle
                    clueLevelTitle = clue.getLevelTitle();
                    // read clue.promoTitle
                    cluePromoTitle = clue.getPromoTitle();
                    // read clue.readableDate
                    clueReadableDate = clue.getReadableDate();
                    // read clue.babyname
                    clueBabyname = clue.getBabyname();
                }

                // read ("来自:") + (clue.promoTitle)
                javaLangStringCluePromoTitle = ("来自:") + (cluePromoTitle);
        }
        // String concatenation turns a null promoTitle into the text null. So with no clue, or a
        // clue without a promo title, mboundView3 shows 来自:null.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the contents are unchanged, so
            // rebinding the same clue leaves the views as they are.
            TextViewBindingAdapter.setText(this.mboundView1, clueBabyname);
            TextViewBindingAdapter.setText(this.mboundView2, clueMobile);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringCluePromoTitle);
            TextViewBindingAdapter.setText(this.mboundView4, clueReadableDate);
            TextViewBindingAdapter.setText(this.mboundView5, clueLevelTitle);
        }
    }

    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise matches the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_clue_list under root. With attachToRoot false, the parent only supplies
        // layout params.
        return DataBindingUtil.<ItemClueListBinding>inflate(inflater, R.layout.item_clue_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then passes the view through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.item_clue_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClueListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_clue_list_0. A view inflated from any other
        // layout fails here with a RuntimeException.
        if (!"layout/item_clue_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClueListBinding(bindingComponent, view);
    }
}
