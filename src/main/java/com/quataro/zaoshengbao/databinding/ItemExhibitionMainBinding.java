/*
 * Binds a ShowExtendModel to the six views of the main exhibition item: logo, title, state tip,
 * member text and the expectTxt label. It does not observe the model: setShow and invalidateAll
 * only set bits in mDirtyFlags and request a rebind, and executeBindings calls the model's getters
 * when it runs. Changes made inside the model afterwards reach the views only after another
 * setShow or invalidateAll. Within executeBindings the pass flag decides the visibility, the
 * state-tip color and which member getter is called.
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
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowExtendModel;

import moe.renbezo.network.BR;
import moe.renbezo.network.DataBindingAdapter;

public class ItemExhibitionMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views; all six views, expectTxt included, carry bound expressions.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the model was set and 0x2 means a full invalidate. Bits 0x4 to 0x80 exist only
     * in the local copy inside executeBindings, where the pass flag chooses them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView expectTxt;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private ShowExtendModel mShow;

    public ItemExhibitionMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.expectTxt = (TextView) bindings[5];
        this.expectTxt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.show == variableId) {
            setShow((ShowExtendModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShow(@Nullable ShowExtendModel Show) {
        // There is no updateRegistration here, so the model is read only when a rebind runs.
        this.mShow = Show;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Nullable
    public ShowExtendModel getShow() {
        return mShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setShow during the pass sets fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showMemPre = null;
        java.lang.String showMemNum = null;
        boolean showPass = false;
        java.lang.String showStateTip = null;
        java.lang.String showLogo = null;
        android.text.Spanned showTitleSpanned = null;
        java.lang.String showPassShowMemNumShowMemPre = null;
        com.quataro.zaoshengbao.bean.ShowExtendModel show = mShow;
        int showPassMboundView3AndroidColorTextColorOriginMboundView3AndroidColorTextColorLight = 0;
        int showPassVisibilityGone = 0;


        // Both stored bits lie inside 0x3, so every pass that does work rewrites all six views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (show != null) {
                    // read show.pass
                    showPass = show.isPass();
                    // read show.stateTip
                    showStateTip = show.getStateTip();
                    // read show.logo
                    showLogo = show.getLogo();
                    // read show.titleSpanned
                    showTitleSpanned = show.getTitleSpanned();
                }


                // When pass is true this adds 0x8, 0x20 and 0x80; when false it adds 0x4, 0x10 and
                // 0x40. Only 0x80 and 0x40 are tested again below, where they gate the memNum and
                // memPre reads.
                if((dirtyFlags & 0x3L) != 0) {
                    if(showPass) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read show.pass ? View.GONE : View.VISIBLE
                    showPassVisibilityGone = ((showPass) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read show.pass ? @android:color/textColorOrigin : @android:color/textColorLight
                    showPassMboundView3AndroidColorTextColorOriginMboundView3AndroidColorTextColorLight = ((showPass) ? (getColorFromResource(mboundView3, R.color.text_color_origin)) : (getColorFromResource(mboundView3, R.color.text_color_light)));
        }
        // Example: when pass is true, 0x80 is set, so memNum is read and memPre stays null, and
        // the choice below takes memNum; when pass is false the reverse holds. A null model gives
        // pass false and no read at all, so mboundView4 gets null text.
        if ((dirtyFlags & 0x80L) != 0) {
                if (show != null) {
                    // read show.memNum
                    showMemNum = show.getMemNum();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (show != null) {
                    // read show.memPre
                    showMemPre = show.getMemPre();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // read show.pass ? show.memNum : show.memPre
                    showPassShowMemNumShowMemPre = ((showPass) ? (showMemNum) : (showMemPre));
        }
        // With a null model, expectTxt stays visible, the state tip uses the light color, and
        // every text and the logo are null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.expectTxt.setVisibility(showPassVisibilityGone);
                DataBindingAdapter.loadImage(this.mboundView1, showLogo);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, showTitleSpanned);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showStateTip);
                this.mboundView3.setTextColor(showPassMboundView3AndroidColorTextColorOriginMboundView3AndroidColorTextColorLight);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, showPassShowMemNumShowMemPre);
        }
    }
    @NonNull
    public static ItemExhibitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for item_exhibition_main;
        // overloads without a component use the default binding component.
        return (ItemExhibitionMainBinding)DataBindingUtil.inflate(inflater, R.layout.item_exhibition_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExhibitionMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_exhibition_main, null, false), bindingComponent);
    }
    @NonNull
    public static ItemExhibitionMainBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionMainBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws instead of being bound.
        if (!"layout/item_exhibition_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExhibitionMainBinding(bindingComponent, view);
    }
}
