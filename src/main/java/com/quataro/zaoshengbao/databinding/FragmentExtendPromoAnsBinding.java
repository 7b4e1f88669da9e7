/*
 * Binds two strings, a date and a title, into the two TextViews of the promo answer layout, each
 * shown after its own fixed label. Each setter stores its value, sets one dirty bit and requests a
 * rebind; executeBindings then rebuilds only the labelled text whose bit is set. Nothing is
 * observed, so a string must be passed through its setter again to refresh the view. The static
 * inflate and bind methods create the layout or wrap an existing one.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;

import moe.renbezo.network.BR;

public class FragmentExtendPromoAnsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means no view needs an id lookup; all three views are found through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout root;
    // variables
    @Nullable
    private String mDate;
    @Nullable
    private String mTitle;
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The base receives 0 observed objects, since only plain strings are bound. mapBindings fills
     * 3 slots, with index 0 holding the LinearLayout root.
     */
    public FragmentExtendPromoAnsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so a full rebind refreshes both texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false, and a non-String value fails on
        // the cast.
        if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable String Date) {
        // Bit 0x1 matches only mask 0x5, so just the date text is rebuilt.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Nullable
    public String getDate() {
        return mDate;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so just the title text is rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding never registers an observable object.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter called during this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        java.lang.String title = mTitle;
        java.lang.String mboundView1JavaLangStringTxtDate = null;
        java.lang.String mboundView2JavaLangStringTxtTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // String concatenation turns a null date into the text "null" after the label rather
            // than leaving the view empty. The same happens for a null title below.
            mboundView1JavaLangStringTxtDate = "\u7533\u8bf7\u65f6\u95f4\uff1a" + date;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView2JavaLangStringTxtTitle = "\u7533\u8bf7\u6e20\u9053\uff1a" + title;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1JavaLangStringTxtDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2JavaLangStringTxtTitle);
        }
    }
    @NonNull
    public static FragmentExtendPromoAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExtendPromoAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentExtendPromoAnsBinding>inflate(inflater, R.layout.fragment_extend_promo_ans, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExtendPromoAnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExtendPromoAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the result, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.fragment_extend_promo_ans, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentExtendPromoAnsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExtendPromoAnsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for fragment_extend_promo_ans; any other view throws
        // RuntimeException.
        if (!"layout/fragment_extend_promo_ans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExtendPromoAnsBinding(bindingComponent, view);
    }
}
