/*
 * Fills one item_branch_custom_templet row from a ShowTemplateModel: the model's pic is handed to
 * DataBindingAdapter.loadImage for the ImageView and its title goes to the TextView. setTemplate,
 * or setVariable with BR.template, stores the model, raises flag 0x1 and schedules a pass;
 * invalidateAll sets the flags to 0x2 instead. executeBindings takes and clears the flags under
 * the lock, then reads both fields from the model once and pushes them to the views whenever
 * either flag was set.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quataro.zaoshengbao.bean.ShowTemplateModel;

import moe.renbezo.network.BR;
import moe.renbezo.network.DataBindingAdapter;

/**
 * Binds one ShowTemplateModel to the picture and title of an item_branch_custom_templet row.
 */
public class ItemBranchCustomTempletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; all three are mapped through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private ShowTemplateModel mTemplate;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemBranchCustomTempletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, 1 the picture and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's binding tag is reset to null, so later getTag calls on these three
        // views return null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 forces a full refresh; setTemplate sets 0x1.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // template is the only variable of this layout.
        if (BR.template == variableId) {
            // A non-null value of another type fails this cast with ClassCastException; null is
            // accepted and passed on.
            setTemplate((ShowTemplateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTemplate(@Nullable ShowTemplateModel Template) {
        this.mTemplate = Template;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full refresh asked for earlier is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that template changed, then queues the pass that updates
        // the views.
        notifyPropertyChanged(BR.template);
        super.requestRebind();
    }
    @Nullable
    public ShowTemplateModel getTemplate() {
        return mTemplate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed: a change to its title or pic after setTemplate shows only
        // after another setTemplate or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String templateTitle = null;
        java.lang.String templatePic = null;
        com.quataro.zaoshengbao.bean.ShowTemplateModel template = mTemplate;

        // 0x3 covers both flags: after the constructor the flags are 0x2, and 0x2 & 0x3 is 2, so
        // the first pass runs even before any template is set.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null template clears a reused row.
            if (template != null) {
                // read template.title
                templateTitle = template.getTitle();
                // read template.pic
                templatePic = template.getPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever either flag is set, even if only one field
            // of the model changed.
            DataBindingAdapter.loadImage(this.mboundView1, templatePic);
            TextViewBindingAdapter.setText(this.mboundView2, templateTitle);
        }
    }

    @NonNull
    public static ItemBranchCustomTempletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBranchCustomTempletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Cast from the base type because DataBindingUtil returns whatever binding the layout id
        // maps to.
        return (ItemBranchCustomTempletBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.item_branch_custom_templet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBranchCustomTempletBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBranchCustomTempletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.item_branch_custom_templet, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBranchCustomTempletBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBranchCustomTempletBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // This check and the constructor's tag reset mean bind succeeds only once per inflated
        // view.
        if (!"layout/item_branch_custom_templet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBranchCustomTempletBinding(bindingComponent, view);
    }
}
