/*
 * Binds a clue-summary layout to one StaticEntity. It fills eight text views with the title and
 * memNum of the first four entries in the entity's lists, and it shows or hides toCrmLayout from
 * hasCrm. Setting the entity through setStat or setVariable sets bit 0x1 in mDirtyFlags and asks
 * for a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags
 * under the object's lock, reads the entity and pushes its values to the views. The static inflate
 * and bind methods are the entry points that build an instance from the fragment_clue_main_new
 * layout.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueDatedListBean;

import moe.renbezo.network.BR;

public class FragmentClueMainNewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the bindings array that the constructor reads, e.g.
        // recycler_view to slot 15; these views carry no bound value and are only exposed as
        // fields, while slots 0 to 9 are filled by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clue_number_count, 10);
        sViewsWithIds.put(R.id.select_layout1, 11);
        sViewsWithIds.put(R.id.select_layout2, 12);
        sViewsWithIds.put(R.id.select_layout3, 13);
        sViewsWithIds.put(R.id.select_layout4, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    // views
    @NonNull
    public final LinearLayout clueNumberCount;
    @NonNull
    private final NestedScrollView mboundView0;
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
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout selectLayout1;
    @NonNull
    public final LinearLayout selectLayout2;
    @NonNull
    public final LinearLayout selectLayout3;
    @NonNull
    public final LinearLayout selectLayout4;
    @NonNull
    public final LinearLayout toCrmLayout;
    // variables
    @Nullable
    private ClueDatedListBean.DataEntity.StaticEntity mStat;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Sixteen slots cover indices 0 to 15. Views that receive bound values have their tags cleared
     * after lookup, while the id-only views at slots 10 to 15 are just stored. The closing
     * invalidateAll schedules a first pass, so the views are written even if setStat is never
     * called; with no entity that pass writes null texts and leaves toCrmLayout visible.
     */
    public FragmentClueMainNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super is the count of observed local fields, which matches onFieldChange
        // returning false for every field.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.clueNumberCount = (LinearLayout) bindings[10];
        this.mboundView0 = (NestedScrollView) bindings[0];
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
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.selectLayout1 = (LinearLayout) bindings[11];
        this.selectLayout2 = (LinearLayout) bindings[12];
        this.selectLayout3 = (LinearLayout) bindings[13];
        this.selectLayout4 = (LinearLayout) bindings[14];
        this.toCrmLayout = (LinearLayout) bindings[9];
        this.toCrmLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 stands for a full rebind and 0x1 for a changed stat; executeBindings tests the mask
     * 0x3, so either bit rewrites every view. Assigning instead of OR-ing loses nothing, because
     * 0x2 alone already makes the next pass rewrite every view.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Reports true while any dirty bit is set, including the initial all-ones value, until
     * executeBindings clears it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only BR.stat is accepted; any other id returns false and leaves state untouched. The value
     * is cast to StaticEntity, so a non-null object of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.stat == variableId) {
                setStat((ClueDatedListBean.DataEntity.StaticEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Null is accepted and leads the next pass to clear every text and show toCrmLayout.
     * notifyPropertyChanged informs listeners on this binding that stat changed, and requestRebind
     * schedules executeBindings instead of running it here.
     */
    public void setStat(@Nullable ClueDatedListBean.DataEntity.StaticEntity Stat) {
        this.mStat = Stat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stat);
        super.requestRebind();
    }
    @Nullable
    public ClueDatedListBean.DataEntity.StaticEntity getStat() {
        return mStat;
    }

    /**
     * The binding observes no fields inside its variable, so changes made within a StaticEntity
     * reach the views only after another setStat or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setStat arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false and is filled only when the object it is read from
        // is non-null, so missing data reaches the views as null text.
        int statHasCrmViewGONEViewVISIBLE = 0;
        boolean statHasCrm = false;
        com.quataro.zaoshengbao.bean.ClueDatedListBean.DataEntity.StaticEntity stat = mStat;
        java.lang.String statListsGetInt3Title = null;
        com.quataro.zaoshengbao.bean.ClueDatedListBean.DataEntity.StaticEntity.StatEntity statListsGetInt1 = null;
        java.lang.String statListsGetInt0Title = null;
        java.lang.String statListsGetInt1Title = null;
        java.util.List<com.quataro.zaoshengbao.bean.ClueDatedListBean.DataEntity.StaticEntity.StatEntity> statLists = null;
        com.quataro.zaoshengbao.bean.ClueDatedListBean.DataEntity.StaticEntity.StatEntity statListsGetInt2 = null;
        java.lang.String statListsGetInt3MemNum = null;
        com.quataro.zaoshengbao.bean.ClueDatedListBean.DataEntity.StaticEntity.StatEntity statListsGetInt3 = null;
        com.quataro.zaoshengbao.bean.ClueDatedListBean.DataEntity.StaticEntity.StatEntity statListsGetInt0 = null;
        java.lang.String statListsGetInt0MemNum = null;
        java.lang.String statListsGetInt1MemNum = null;
        java.lang.String statListsGetInt2Title = null;
        java.lang.String statListsGetInt2MemNum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null stat, statHasCrm stays false and statLists stays null, so
                // toCrmLayout ends up VISIBLE and all eight texts are null.
                if (stat != null) {
                    // read stat.hasCrm
                    statHasCrm = stat.hasCrm();
                    // read stat.lists
                    statLists = stat.getLists();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statHasCrm) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read stat.hasCrm ? View.GONE : View.VISIBLE
                statHasCrmViewGONEViewVISIBLE = ((statHasCrm) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // Entries 0 to 3 are read by fixed position. A missing entry reads as null. Entries
                // beyond index 3 are ignored.
                if (statLists != null) {
                    // read stat.lists[1]
                    statListsGetInt1 = getFromList(statLists, 1);
                    // read stat.lists[3]
                    statListsGetInt3 = getFromList(statLists, 3);
                    // read stat.lists[0]
                    statListsGetInt0 = getFromList(statLists, 0);
                    // read stat.lists[2]
                    statListsGetInt2 = getFromList(statLists, 2);
                }


                // Example: a list of two entries fills views 1 to 4 from entries 0 and 1, while
                // entries 2 and 3 read as null and views 5 to 8 get null text.
                if (statListsGetInt1 != null) {
                    // read stat.lists[1].memNum
                    statListsGetInt1MemNum = statListsGetInt1.getMemNum();
                    // read stat.lists[1].title
                    statListsGetInt1Title = statListsGetInt1.getTitle();
                }
                if (statListsGetInt3 != null) {
                    // read stat.lists[3].title
                    statListsGetInt3Title = statListsGetInt3.getTitle();
                    // read stat.lists[3].memNum
                    statListsGetInt3MemNum = statListsGetInt3.getMemNum();
                }
                if (statListsGetInt0 != null) {
                    // read stat.lists[0].memNum
                    statListsGetInt0MemNum = statListsGetInt0.getMemNum();
                    // read stat.lists[0].title
                    statListsGetInt0Title = statListsGetInt0.getTitle();
                }
                if (statListsGetInt2 != null) {
                    // read stat.lists[2].memNum
                    statListsGetInt2MemNum = statListsGetInt2.getMemNum();
                    // read stat.lists[2].title
                    statListsGetInt2Title = statListsGetInt2.getTitle();
                }
        }
        // Each entry owns a pair of views, the title in view 1, 3, 5 or 7 and memNum in the next
        // one; toCrmLayout is GONE when hasCrm is true and VISIBLE otherwise.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, statListsGetInt0Title);
            TextViewBindingAdapter.setText(this.mboundView2, statListsGetInt0MemNum);
            TextViewBindingAdapter.setText(this.mboundView3, statListsGetInt1Title);
            TextViewBindingAdapter.setText(this.mboundView4, statListsGetInt1MemNum);
            TextViewBindingAdapter.setText(this.mboundView5, statListsGetInt2Title);
            TextViewBindingAdapter.setText(this.mboundView6, statListsGetInt2MemNum);
            TextViewBindingAdapter.setText(this.mboundView7, statListsGetInt3Title);
            TextViewBindingAdapter.setText(this.mboundView8, statListsGetInt3MemNum);
            this.toCrmLayout.setVisibility(statHasCrmViewGONEViewVISIBLE);
        }
    }

    /**
     * Inflates into an optional parent using the default binding component.
     */
    @NonNull
    public static FragmentClueMainNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueMainNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate chooses the binding class from the layout, so the cast matches
        // only for fragment_clue_main_new.
        return (FragmentClueMainNewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_clue_main_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClueMainNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueMainNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This overload inflates with no parent and goes through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_clue_main_new, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClueMainNewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueMainNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of fragment_clue_main_new; any other view, or one with no
        // tag, throws RuntimeException before a binding is built.
        if (!"layout/fragment_clue_main_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClueMainNewBinding(bindingComponent, view);
    }
}
