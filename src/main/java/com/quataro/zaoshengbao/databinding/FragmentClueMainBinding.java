/*
 * Binds one HomeBean.DataEntity into two text views of the home screen and exposes eleven other
 * views by id for the fragment to drive. setHome, or setVariable with the home id, stores the
 * entity, sets bit 0x1 and requests a rebind; executeBindings then reads the member count and the
 * nested todayPromo count and writes both texts. The constructor maps fourteen slots: the root and
 * the two bound text views by their tags, and the rest by id. invalidateAll's bit 0x2 forces the
 * same write from whatever entity is held.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.HomeBean;

import moe.renbezo.network.BR;

/**
 * Binds the home screen of the promo tab. home fills the clue count next to the summary link and
 * the number of today's promo points; everything else is driven by the fragment through the
 * public views.
 */
public class FragmentClueMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression take slots 3 to 13, after the tagged ones.
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 3 to 13, with no gaps, in the order listed here.
        sViewsWithIds.put(R.id.point_txt, 3);
        sViewsWithIds.put(R.id.clue_number_count, 4);
        sViewsWithIds.put(R.id.promo_faq, 5);
        sViewsWithIds.put(R.id.add_promo_view, 6);
        sViewsWithIds.put(R.id.today_promo_list, 7);
        sViewsWithIds.put(R.id.show_all_promo_layout, 8);
        sViewsWithIds.put(R.id.slave_faq, 9);
        sViewsWithIds.put(R.id.to_qr_code_view, 10);
        sViewsWithIds.put(R.id.today_slave_list, 11);
        sViewsWithIds.put(R.id.show_all_slave_layout, 12);
        // The floating button takes the last slot, 13, which is why the array has 14 entries.
        sViewsWithIds.put(R.id.fab, 13);
    }
    // views
    @NonNull
    public final TextView addPromoView;
    @NonNull
    public final LinearLayout clueNumberCount;
    /**
     * Exposed publicly, and its text is also rewritten from home.memNum on every pass that sees a
     * dirty bit.
     */
    @NonNull
    public final TextView clueSummary;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Private, bound view at slot 2; it shows the todayPromo count.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final EditText pointTxt;
    @NonNull
    public final ImageView promoFaq;
    @NonNull
    public final LinearLayout showAllPromoLayout;
    @NonNull
    public final LinearLayout showAllSlaveLayout;
    @NonNull
    public final ImageView slaveFaq;
    @NonNull
    public final TextView toQrCodeView;
    @NonNull
    public final RecyclerView todayPromoList;
    @NonNull
    public final RecyclerView todaySlaveList;
    // variables
    @Nullable
    private HomeBean.DataEntity mHome;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): null
    flag mapping end*/

    public FragmentClueMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0, clueSummary at 1, the second bound text at 2, and the id-mapped
        // views at 3 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addPromoView = (TextView) bindings[6];
        this.clueNumberCount = (LinearLayout) bindings[4];
        this.clueSummary = (TextView) bindings[1];
        // Only the three views found by a binding tag have a tag to clear; the id-mapped views are
        // left as they are.
        this.clueSummary.setTag(null);
        this.fab = (FloatingActionButton) bindings[13];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pointTxt = (EditText) bindings[3];
        this.promoFaq = (ImageView) bindings[5];
        this.showAllPromoLayout = (LinearLayout) bindings[8];
        this.showAllSlaveLayout = (LinearLayout) bindings[12];
        this.slaveFaq = (ImageView) bindings[9];
        this.toQrCodeView = (TextView) bindings[10];
        this.todayPromoList = (RecyclerView) bindings[7];
        this.todaySlaveList = (RecyclerView) bindings[11];
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes both texts, as null while no entity is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; a later setHome makes the flags 0x3.
                mDirtyFlags = 0x2L;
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
        // Only the home id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.home == variableId) {
            setHome((HomeBean.DataEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable HomeBean.DataEntity Home) {
        // Stored before the flag is set, so the pass this schedules reads the new entity.
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that home changed.
        notifyPropertyChanged(BR.home);
        // Schedules the pass; repeated setHome calls before it runs give one pass with the last
        // entity.
        super.requestRebind();
    }
    @Nullable
    public HomeBean.DataEntity getHome() {
        return mHome;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed, so editing its fields after setHome does not update the
        // texts until setHome is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeMemNum = null;
        com.quataro.zaoshengbao.bean.HomeBean.DataEntity.TodayPromoEntity homeTodayPromo = null;
        java.lang.String homeTodayPromoNum = null;
        // The entity is taken into a local once, so one pass reads a single object even if setHome
        // runs during it.
        com.quataro.zaoshengbao.bean.HomeBean.DataEntity home = mHome;

        // 0x3 is the home bit or a full rebind. Before the first setHome both counts are empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (home != null) {
                    // read home.memNum
                    homeMemNum = home.getMemNum();
                    // read home.todayPromo
                    homeTodayPromo = home.getTodayPromo();
                }

                // The todayPromo count needs both home and todayPromo to be non-null. For example,
                // home with memNum "5" and a null todayPromo shows 5 in clueSummary and an empty
                // second text.
                if (homeTodayPromo != null) {
                    // read home.todayPromo.num
                    homeTodayPromoNum = homeTodayPromo.getNum();
                }
        }
        // Both texts are written together on any dirty pass, so a null entity also clears a count
        // shown earlier.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.clueSummary, homeMemNum);
            TextViewBindingAdapter.setText(this.mboundView2, homeTodayPromoNum);
        }
    }

    @NonNull
    public static FragmentClueMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, honoring attachToRoot.
        return DataBindingUtil.<FragmentClueMainBinding>inflate(inflater, R.layout.fragment_clue_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClueMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout params are not applied before the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_clue_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClueMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClueMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, is rejected with a RuntimeException that
        // shows the tag it carries.
        if (!"layout/fragment_clue_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClueMainBinding(bindingComponent, view);
    }
}
