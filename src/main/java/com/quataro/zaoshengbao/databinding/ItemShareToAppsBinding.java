/*
 * Binds one ShareBottomSheet.ShareApps entry to a row: a LinearLayout holding an ImageView for its
 * icon and a TextView for its name. The entry is held as a plain value, so setShare stores it and
 * sets dirty bit 0x1 without registering any listener, and onFieldChange always returns false.
 * Only another setShare call or invalidateAll refreshes the row. executeBindings clears the dirty
 * word under the lock, reads the icon and name fields directly, and writes both views whenever
 * either bit is set.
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

import com.quataro.zaoshengbao.utils.ShareBottomSheet;

import moe.renbezo.network.BR;

public class ItemShareToAppsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ShareBottomSheet.ShareApps mShare;

    // dirty flag
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): share
        flag 1 (0x2L): null
    flag mapping end*/


    public ItemShareToAppsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable slots, because nothing here is watched for property changes.
    super(bindingComponent, root, 0);
        // Finds the 3 tagged views: index 0 is the root, 1 is the icon and 2 is the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so both views are set even before any entry is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it lies inside the 0x3 mask, so the next pass writes
                // icon and name.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported as not handled by returning false.
        if (BR.share == variableId) {
            setShare((ShareBottomSheet.ShareApps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShare(@Nullable ShareBottomSheet.ShareApps Share) {
        // No updateRegistration here, so later edits to the entry's fields are not seen until
        // setShare or invalidateAll is called again.
        this.mShare = Share;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.share);
        super.requestRebind();
    }
    @Nullable
    public ShareBottomSheet.ShareApps getShare() {
        return mShare;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field slot is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits atomically; anything set during the pass triggers a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable shareIcon = null;
        java.lang.String shareName = null;
        com.quataro.zaoshengbao.utils.ShareBottomSheet.ShareApps share = mShare;

        // Both outputs depend on the same single variable, so both bits share one 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry leaves both values null, and the views receive a null drawable and
                // null text.
                if (share != null) {
                    // read share.icon
                    shareIcon = share.icon;
                    // read share.name
                    shareName = share.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and name are always written together, in this order.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, shareIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shareName);
        }
    }
    @NonNull
    public static ItemShareToAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareToAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShareToAppsBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.item_share_to_apps, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShareToAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareToAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.item_share_to_apps, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShareToAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareToAppsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the item_share_to_apps root marker, throwing with the
        // tag found.
        if (!"layout/item_share_to_apps_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareToAppsBinding(bindingComponent, view);
    }
}
