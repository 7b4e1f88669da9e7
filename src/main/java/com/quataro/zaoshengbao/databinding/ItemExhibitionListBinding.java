/*
 * Keeps one exhibition-list item view in step with a ShowModel. The static factories inflate or
 * bind the view, the constructor maps its 14 views and marks everything dirty, and setShow stores
 * the model and subscribes to its property changes. Each property change sets one bit in
 * mDirtyFlags, and the rebind it requests runs executeBindings. That method copies and clears the
 * bits, then rewrites only the views whose masks overlap them. The setter, the change callback and
 * executeBindings share these bits, and each method reads or writes them only under the binding's
 * lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowModel;

import moe.renbezo.network.BR;
import moe.renbezo.network.DataBindingAdapter;

public class ItemExhibitionListBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no bound expression, each mapped to its slot in the bindings
     * array. They use slots 9 to 13, after the root and the eight bound views in slots 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line_layout, 9);
        sViewsWithIds.put(R.id.share_main_layout, 10);
        sViewsWithIds.put(R.id.to_clue_layout1, 11);
        sViewsWithIds.put(R.id.to_clue_layout2, 12);
        sViewsWithIds.put(R.id.share, 13);
    }

    /**
     * Bit 0x1 means the model was replaced or all its properties changed. Bits 0x2 to 0x80 stand
     * one each for templateFunc, dated, shareLogo, title, desc, readNum and memNum, and 0x100
     * marks a full invalidate. The field starts as all ones, but the constructor's invalidateAll
     * replaces that with 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Model read by executeBindings; when it is null, every text and the image source become null
     * and the label takes the template case.
     */
    @Nullable
    private ShowModel mShow;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout share;
    @NonNull
    public final LinearLayout shareMainLayout;
    @NonNull
    public final LinearLayout toClueLayout1;
    @NonNull
    public final LinearLayout toClueLayout2;
    @NonNull
    public final LinearLayout topLineLayout;

    public ItemExhibitionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; slot 0 is the show model that setShow
        // registers.
        super(bindingComponent, root, 1);
        // 14 is the total number of views mapped, in slots 0 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The id-only views are exposed as fields only; executeBindings never writes to them.
        this.share = (LinearLayout) bindings[13];
        this.shareMainLayout = (LinearLayout) bindings[10];
        this.toClueLayout1 = (LinearLayout) bindings[11];
        this.toClueLayout2 = (LinearLayout) bindings[12];
        this.topLineLayout = (LinearLayout) bindings[9];
        setRootTag(root);
        // Schedules the first full bind, so the views show the null-model state until a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x100 lies in every mask that executeBindings
            // checks, so the next pass rewrites all eight bound views.
            mDirtyFlags = 0x100L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.show == variableId) {
            setShow((ShowModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShow(@Nullable ShowModel Show) {
        // Registers a listener on the model in local slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Show);
        this.mShow = Show;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Nullable
    public ShowModel getShow() {
        return mShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShow((ShowModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its dirty bit and returns true so that a rebind follows; ids
     * not bound here return false and cause no work. BR._all maps to 0x1, the same bit a new model
     * sets.
     */
    private boolean onChangeShow(ShowModel Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.templateFunc) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dated) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.shareLogo) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.readNum) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.memNum) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showMemNum = null;
        java.lang.String showDated = null;
        int mboundView1View_backgroundColor = 0;
        int mboundView2TextColor = 0;
        java.lang.String showTitle = null;
        java.lang.String showTemplateFuncMboundView2AndroidStringEvent = null;
        java.lang.String showDesc = null;
        java.lang.String showReadNum = null;
        java.lang.String showShareLogo = null;
        java.lang.String showTemplateFunc = null;
        boolean showTemplateFuncEventCompareJavaLangStr = false;
        // The model is read once into a local, so the whole pass works on one reference.
        com.quataro.zaoshengbao.bean.ShowModel show = mShow;

                // Mask 0x103 covers the model, templateFunc and a full invalidate. Example: a
                // templateFunc change leaves 0x2; 0x2 & 0x103 is nonzero while 0x2 & 0x181 is
                // zero, so only the label and its colors are recomputed below.
                if ((dirtyFlags & 0x103L) != 0) {
                    if (show != null) {
                        showTemplateFunc = show.getTemplateFunc();
                    }
                    // template func "2" is shown as an event, anything else as a template
                    showTemplateFuncEventCompareJavaLangStr = "2".equals(showTemplateFunc);
                    if (showTemplateFuncEventCompareJavaLangStr) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


        // Each of these masks is 0x101 plus the property's own bit, so a change to one property
        // recomputes only the value for its view.
        if ((dirtyFlags & 0x181L) != 0) {
                if (show != null) {
                    showMemNum = show.getMemNum();
                }
        }
        if ((dirtyFlags & 0x105L) != 0) {
                if (show != null) {
                    showDated = show.getDated();
                }
        }
        // A null model or a null templateFunc compares false, so the item shows the template color
        // and text.
        if ((dirtyFlags & 0x103L) != 0) {
                if (showTemplateFuncEventCompareJavaLangStr) {
                        mboundView1View_backgroundColor = getColorFromResource(mboundView1, R.color.event_color);
                }
                else {
                        mboundView1View_backgroundColor = getColorFromResource(mboundView1, R.color.template_color);
                }
                if (showTemplateFuncEventCompareJavaLangStr) {
                        mboundView2TextColor = getColorFromResource(mboundView2, R.color.event_color);
                }
                else {
                        mboundView2TextColor = getColorFromResource(mboundView2, R.color.template_color);
                }
                if (showTemplateFuncEventCompareJavaLangStr) {
                    showTemplateFuncMboundView2AndroidStringEvent = mboundView2.getResources().getString(R.string.event);
                }
                else {
                    showTemplateFuncMboundView2AndroidStringEvent = mboundView2.getResources().getString(R.string.template);
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {
                if (show != null) {
                    showTitle = show.getTitle();
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {
                if (show != null) {
                    showDesc = show.getDesc();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {
                if (show != null) {
                    showReadNum = show.getReadNum();
                }
        }
        if ((dirtyFlags & 0x109L) != 0) {
                if (show != null) {
                    showShareLogo = show.getShareLogo();
                }
        }

        // Views are written only after every value is computed, and the same masks decide which
        // ones are written; views outside the dirty set keep their current content.
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showDated);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The same event-or-template color drives both the background of mboundView1 and the
            // label text color of mboundView2.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(mboundView1View_backgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, showTemplateFuncMboundView2AndroidStringEvent);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Passes the shareLogo string, which may be null, to DataBindingAdapter.loadImage.
            DataBindingAdapter.loadImage(this.mboundView4, showShareLogo);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, showTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, showDesc);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, showReadNum);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, showMemNum);
        }
    }
    @NonNull
    public static ItemExhibitionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemExhibitionListBinding)DataBindingUtil.inflate(inflater, R.layout.item_exhibition_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExhibitionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_exhibition_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemExhibitionListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws instead of being bound.
        if (!"layout/item_exhibition_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExhibitionListBinding(bindingComponent, view);
    }
}
