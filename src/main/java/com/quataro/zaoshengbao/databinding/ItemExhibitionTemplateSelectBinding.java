/*
 * Binds a ShowTemplateModel to an item layout that holds a RelativeLayout root, an image and a
 * title. Callers get an instance from inflate or bind, then call setTemplate or setVariable. Each
 * setter marks mDirtyFlags and requests a rebind, and executeBindings later reads the model's
 * title and pic and writes them into the views. mDirtyFlags is the only state the setters share
 * with the binding pass, and every access to it synchronizes on the instance.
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

public class ItemExhibitionTemplateSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mLayout;
    @NonNull
    private final android.widget.ImageView mImage;
    @NonNull
    private final android.widget.TextView mTitle;
    // variables
    @Nullable
    private ShowTemplateModel mTemplate;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemExhibitionTemplateSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings gathers the layout's three tagged views into an array by binding index, so
        // the casts below follow the layout order: 0 is the root, 1 the image and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mLayout = (android.widget.RelativeLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mImage = (android.widget.ImageView) bindings[1];
        this.mImage.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no template is ever set; in that pass the title and image
        // receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing loses nothing, because 0x2 and a pending 0x1 both
                // fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1L seen before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the template id is handled. Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (BR.template == variableId) {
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
            // The bit is set under the lock before the rebind request, so the pass that follows
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.template);
        super.requestRebind();
    }
    @Nullable
    public ShowTemplateModel getTemplate() {
        return mTemplate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observed fields, so this is never reached for the model.
        // Edits inside a ShowTemplateModel show only after setTemplate is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String templateTitle = null;
        java.lang.String templatePic = null;
        com.quataro.zaoshengbao.bean.ShowTemplateModel template = mTemplate;

        // 0x3 covers a new template (0x1) and invalidateAll (0x2). For example, flags 0x2 give 0x2
        // & 0x3 = 2, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null template leaves both strings null, and they are still written below, which
            // clears the title and hands null to loadImage.
            if (template != null) {
                // read template.title
                templateTitle = template.getTitle();
                // read template.pic
                templatePic = template.getPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.loadImage(this.mImage, templatePic);
            TextViewBindingAdapter.setText(this.mTitle, templateTitle);
        }
    }

    @NonNull
    public static ItemExhibitionTemplateSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionTemplateSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemExhibitionTemplateSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.item_exhibition_template_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExhibitionTemplateSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionTemplateSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the view has no parent layout params; bind
        // then checks its tag.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.item_exhibition_template_select, null, false), bindingComponent);
    }
    @NonNull
    public static ItemExhibitionTemplateSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExhibitionTemplateSelectBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout, or one with no
        // tag, throws here.
        if (!"layout/item_exhibition_template_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExhibitionTemplateSelectBinding(bindingComponent, view);
    }
}
