/*
 * Binds the show count of an ExhibitionMainBean entry into a text view inside a scroll view. The
 * slider, history layout and recycler view are exposed by id for callers to fill. setExhibition
 * marks a dirty bit and requests a rebind. executeBindings then follows exhibition, showStatic and
 * showNum and writes the result, or null when a step is missing. The ad image variable is only
 * stored, and no observable fields are registered, so the text changes only through setExhibition
 * or a full invalidation.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ExhibitionMainBean;

import moe.renbezo.network.BR;

public class FragmentBranchCustomBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold views reached only by id. The constructor reads them from those
        // indices.
        sViewsWithIds.put(R.id.ad_view, 2);
        sViewsWithIds.put(R.id.history_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final net.cpacm.library.SimpleSliderLayout adView;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private String mAdImage;
    @Nullable
    private ExhibitionMainBean.DataEntity mExhibition;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBranchCustomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so the entry is not listened to. Changes made inside it show only
        // after setExhibition or invalidateAll.
        super(bindingComponent, root, 0);
        // Five slots: 0 is the scroll view root, 1 the show-count text, then the three id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adView = (net.cpacm.library.SimpleSliderLayout) bindings[2];
        this.historyLayout = (android.widget.LinearLayout) bindings[3];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Bit 0x1 is never set anywhere in this class.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked in order. An unknown id returns false, and a value of the wrong type for
        // a known id fails its cast.
        if (BR.adImage == variableId) {
            setAdImage((String) variable);
        }
        else if (BR.exhibition == variableId) {
            setExhibition((ExhibitionMainBean.DataEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdImage(@Nullable String AdImage) {
        // Only stores the value: no dirty bit, no notification and no rebind. executeBindings
        // never reads it.
        this.mAdImage = AdImage;
    }
    @Nullable
    public String getAdImage() {
        return mAdImage;
    }

    public void setExhibition(@Nullable ExhibitionMainBean.DataEntity Exhibition) {
        this.mExhibition = Exhibition;
        synchronized(this) {
            // OR keeps a pending full invalidation. The 0x2 bit alone is enough to pass the 0x6
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.exhibition);
        super.requestRebind();
    }
    @Nullable
    public ExhibitionMainBean.DataEntity getExhibition() {
        return mExhibition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered with the superclass, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String exhibitionShowStaticShowNum = null;
        com.quataro.zaoshengbao.bean.ExhibitionMainBean.DataEntity exhibition = mExhibition;
        com.quataro.zaoshengbao.bean.ExhibitionMainBean.DataEntity.ShowStaticEntity exhibitionShowStatic = null;

        // 0x6 means an exhibition change or a full invalidation. Each step of the chain is
        // null-checked, so a null exhibition or a null showStatic leaves the count null instead of
        // throwing.
        if ((dirtyFlags & 0x6L) != 0) {



                if (exhibition != null) {
                    // read exhibition.showStatic
                    exhibitionShowStatic = exhibition.getShowStatic();
                }


                if (exhibitionShowStatic != null) {
                    // read exhibition.showStatic.showNum
                    exhibitionShowStaticShowNum = exhibitionShowStatic.getShowNum();
                }
        }
        // Uses the same mask as the read above, so the view is written exactly when the value was
        // recomputed. On the first pass with no exhibition set, this writes null.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, exhibitionShowStaticShowNum);
        }
    }
    @NonNull
    public static FragmentBranchCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBranchCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentBranchCustomBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_branch_custom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBranchCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBranchCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_branch_custom, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBranchCustomBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBranchCustomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this layout. Any other view throws before the
        // constructor casts its children.
        if (!"layout/fragment_branch_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBranchCustomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): exhibition
        flag 2 (0x4L): null
    flag mapping end*/
}
