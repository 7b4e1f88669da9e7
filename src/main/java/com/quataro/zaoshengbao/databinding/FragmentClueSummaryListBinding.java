/*
 * Binds the clue-summary list layout to its views and keeps three private TextViews showing the
 * observable startTime, endTime and IsPromo values, which executeBindings reads as static fields
 * of SelectPara. The constructor looks up every view once and exposes the views that have IDs as
 * public fields. Change callbacks from the three observables arrive through onFieldChange, which
 * sets one bit in mDirtyFlags per source. executeBindings later takes and clears those bits under
 * the object lock and refreshes only the TextViews whose source bit, or the invalidate-all bit
 * 0x10, is set. Instances come from the static inflate and bind factories.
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
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.clueSummaryList.ClueSummaryListFragmentPresenter;

import moe.renbezo.network.BR;

public class FragmentClueSummaryListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID in the layout to its slot in the array that mapBindings returns. Slots 4
     * to 11 hold these views, and slots 0 to 3 hold the root and the three bound TextViews, which
     * gives the 12 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content_frame_parent, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.main_right_drawer_layout, 6);
        sViewsWithIds.put(R.id.list_radio_group, 7);
        sViewsWithIds.put(R.id.people_button, 8);
        sViewsWithIds.put(R.id.promo_button, 9);
        sViewsWithIds.put(R.id.time_range, 10);
        sViewsWithIds.put(R.id.promo_recycler_view, 11);
    }

    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private ClueSummaryListFragmentPresenter.SelectPara mSelectPara;

    /**
     * Resolves every view once and caches it, so later code never searches the tree again. The 4
     * passed to super is the number of observable sources, matching localFieldId 0 to 3 in
     * onFieldChange.
     */
    public FragmentClueSummaryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // mapBindings walks the tree from root and fills the array by slot index. Each cast below
        // depends on the layout putting exactly that view type in that slot; otherwise a
        // ClassCastException is thrown here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.listRadioGroup = (android.widget.RadioGroup) bindings[7];
        this.mainContentFrameParent = (android.widget.RelativeLayout) bindings[4];
        this.mainDrawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // mapBindings finds bound views by a tag, and the tag is cleared once the reference is
        // stored.
        this.mainDrawerLayout.setTag(null);
        this.mainRightDrawerLayout = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.peopleButton = (android.widget.RadioButton) bindings[8];
        this.promoButton = (android.widget.RadioButton) bindings[9];
        this.promoRecyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.timeRange = (android.widget.LinearLayout) bindings[10];
        // Associates the root view with this binding. invalidateAll then replaces the all-ones
        // initial flags with 0x10 and schedules the first executeBindings, so the first pass fills
        // all three TextViews.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in. Every mask tested in executeBindings (0x12, 0x14,
     * 0x18) contains 0x10, so the next pass refreshes all three TextViews.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings, which resets the flags to
     * 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.selectPara. Any other id leaves the state untouched and returns
     * false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selectPara == variableId) {
            setSelectPara((ClueSummaryListFragmentPresenter.SelectPara) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty bit, registers no listener and requests no
     * rebind, and executeBindings reads the SelectPara static fields rather than this field.
     */
    public void setSelectPara(@Nullable ClueSummaryListFragmentPresenter.SelectPara selectPara) {
        this.mSelectPara = selectPara;
    }
    @Nullable
    public ClueSummaryListFragmentPresenter.SelectPara getSelectPara() {
        return mSelectPara;
    }

    /**
     * Called when a registered observable changes, with localFieldId set to the id given to
     * updateRegistration (1 endTime, 2 IsPromo, 3 startTime). A true return tells the base class
     * that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectPara((ClueSummaryListFragmentPresenter.SelectPara) object, fieldId);
            case 1 :
                return onChangeSelectParaEndTime((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSelectParaIsPromo((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSelectParaStartTime((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method marks its bit only for BR._all, the id reported when the whole
     * observable changed. Any other property id returns false and causes no rebind.
     */
    private boolean onChangeSelectPara(ClueSummaryListFragmentPresenter.SelectPara selectPara, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectParaEndTime(android.databinding.ObservableField<String> selectParaEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectParaIsPromo(android.databinding.ObservableBoolean selectParaIsPromo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectParaStartTime(android.databinding.ObservableField<String> selectParaStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: if only startTime changed, the flags are 0x8. Then 0x8 & 0x18 is nonzero
     * while 0x8 & 0x12 and 0x8 & 0x14 are zero, so only mboundView2 gets new text.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectParaEndTimeGet = null;
        java.lang.String selectParaIsPromoMboundView1AndroidStringPromoMboundView1AndroidStringName = null;
        java.lang.String selectParaStartTimeGet = null;
        boolean selectParaIsPromoGet = false;
        android.databinding.ObservableField<java.lang.String> selectParaEndTime = null;
        android.databinding.ObservableBoolean selectParaIsPromo = null;
        android.databinding.ObservableField<java.lang.String> selectParaStartTime = null;

        // 0x12 is the endTime bit 0x2 plus the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read selectPara.endTime
                    selectParaEndTime = ClueSummaryListFragmentPresenter.SelectPara.endTime;
            // Points listener id 1 at the current endTime object, so its later changes reach
            // onChangeSelectParaEndTime. If endTime is null, mboundView3 is set to null text.
            updateRegistration(1, selectParaEndTime);


                    if (selectParaEndTime != null) {
                        // read selectPara.endTime.get()
                        selectParaEndTimeGet = selectParaEndTime.get();
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // read selectPara.IsPromo
                    selectParaIsPromo = ClueSummaryListFragmentPresenter.SelectPara.IsPromo;
            // Registers IsPromo under id 2. A null IsPromo leaves selectParaIsPromoGet false, so
            // the label falls back to R.string.name.
            updateRegistration(2, selectParaIsPromo);


                    if (selectParaIsPromo != null) {
                        // read selectPara.IsPromo.get()
                        selectParaIsPromoGet = selectParaIsPromo.get();
                    }
                // Records the chosen branch in the local copy only, 0x40 for promo and 0x20 for
                // name; these bits never reach mDirtyFlags.
                if((dirtyFlags & 0x14L) != 0) {
                    if(selectParaIsPromoGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read selectPara.IsPromo.get() ? @string/promo : @string/name
                selectParaIsPromoMboundView1AndroidStringPromoMboundView1AndroidStringName = ((selectParaIsPromoGet) ? (mboundView1.getResources().getString(R.string.promo)) : (mboundView1.getResources().getString(R.string.name)));
        }
        // 0x18 is the startTime bit 0x8 plus 0x10; startTime is registered under id 3.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read selectPara.startTime
                    selectParaStartTime = ClueSummaryListFragmentPresenter.SelectPara.startTime;
            updateRegistration(3, selectParaStartTime);


                    if (selectParaStartTime != null) {
                        // read selectPara.startTime.get()
                        selectParaStartTimeGet = selectParaStartTime.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // All view writes follow all reads, and each write uses the same mask as its read, so
            // a TextView is touched only when its value was recomputed in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, selectParaIsPromoMboundView1AndroidStringPromoMboundView1AndroidStringName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, selectParaStartTimeGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, selectParaEndTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectPara
        flag 1 (0x2L): selectPara.endTime
        flag 2 (0x4L): selectPara.IsPromo
        flag 3 (0x8L): selectPara.startTime
        flag 4 (0x10L): null
        flag 5 (0x20L): selectPara.IsPromo.get() ? @string/promo : @string/name
        flag 6 (0x40L): selectPara.IsPromo.get() ? @string/promo : @string/name
    flag mapping end*/
    @NonNull
    public final android.widget.RadioGroup listRadioGroup;
    /**
     * This and the other public views are assigned once in the constructor from their ID slots and
     * carry no data binding.
     */
    @NonNull
    public final android.widget.RelativeLayout mainContentFrameParent;
    @NonNull
    public final android.support.v4.widget.DrawerLayout mainDrawerLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView mainRightDrawerLayout;
    @NonNull
    public final android.widget.RadioButton peopleButton;
    @NonNull
    public final android.widget.RadioButton promoButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView promoRecyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout timeRange;

    /**
     * Delegates with the default binding component held by DataBindingUtil.
     */
    @NonNull
    public static FragmentClueSummaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment_clue_summary_list and creates the binding for it; the cast
     * relies on that layout producing this class.
     */
    @NonNull
    public static FragmentClueSummaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentClueSummaryListBinding) DataBindingUtil.inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_clue_summary_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClueSummaryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then validates and binds the new root through
     * bind.
     */
    @NonNull
    public static FragmentClueSummaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_clue_summary_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClueSummaryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueSummaryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view fails with a
        // RuntimeException before the constructor touches its children.
        if (!"layout/fragment_clue_summary_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClueSummaryListBinding(bindingComponent, view);
    }
}
