/*
 * Binds the fragment_extend_promo_info layout to two nullable variables. The first is an Info
 * holder whose name, phone and location are ObservableField<String>. The second is a
 * ShowExtendModel whose state tip and member count fill two more text views. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind; executeBindings later takes
 * a snapshot of the flags, clears them under the lock and reads only the values whose bits are
 * set. Info is observed in slot 2 and its three fields in slots 0, 1 and 3. Each field is
 * registered at the moment it is read, so a replaced field object takes its listener with it.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowExtendModel;
import com.quataro.zaoshengbao.exhibition.ExtendPromoInfoFragment;

import moe.renbezo.network.BR;

public class FragmentExtendPromoInfoBinding extends ViewDataBinding {

    /**
     * No included layouts; sViewsWithIds only tells mapBindings that the view with id textView2
     * goes into index 6 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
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
    public final TextView textView2;
    @Nullable
    private ExtendPromoInfoFragment.Info mInfo;
    @Nullable
    private ShowExtendModel mStat;

    public FragmentExtendPromoInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable slots, which matches the localFieldId cases 0 to 3 in
        // onFieldChange: location, name, info, phone.
        super(bindingComponent, root, 4);
        // The array holds 7 entries: index 0 is the root, 1 to 5 are the tagged text views and 6
        // is textView2, found by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it is mapped; textView2 is never given
        // a tag to clear.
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
        this.textView2 = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all five text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and it appears in every mask in executeBindings (0x25, 0x26,
                // 0x2c, 0x30), so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by onFieldChange for a single Info field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the info or stat ids; any other id is left unset and reported as
        // false.
        if (BR.info == variableId) {
            setInfo((ExtendPromoInfoFragment.Info) variable);
        }
        else if (BR.stat == variableId) {
            setStat((ShowExtendModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable ExtendPromoInfoFragment.Info Info) {
        // Moves the slot-2 listener from the old Info to the new one, or drops it on null, so
        // later whole-object changes reach onChangeInfo.
        updateRegistration(2, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0x25, 0x26 and 0x2c, so all three Info-derived text views
            // are recomputed, but the stat views are not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public ExtendPromoInfoFragment.Info getInfo() {
        return mInfo;
    }
    public void setStat(@Nullable ShowExtendModel stat) {
        // Nothing is registered for stat, so changes inside a ShowExtendModel are not observed;
        // only another setStat call refreshes the two stat views.
        this.mStat = stat;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stat);
        super.requestRebind();
    }
    @Nullable
    public ShowExtendModel getStat() {
        return mStat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true return means a dirty
        // bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLocation((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeInfoName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeInfo((ExtendPromoInfoFragment.Info) object, fieldId);
            case 3 :
                return onChangeInfoPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLocation(ObservableField<String> InfoLocation, int fieldId) {
        // Only a BR._all notification marks location dirty; any other property id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoName(ObservableField<String> InfoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(ExtendPromoInfoFragment.Info Info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPhone(ObservableField<String> InfoPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoLocationGet = null;
        android.databinding.ObservableField<java.lang.String> infoName = null;
        android.databinding.ObservableField<java.lang.String> infoLocation = null;
        java.lang.String infoNameGet = null;
        java.lang.String statStateTip = null;
        com.quataro.zaoshengbao.exhibition.ExtendPromoInfoFragment.Info info = mInfo;
        android.databinding.ObservableField<java.lang.String> infoPhone = null;
        java.lang.String infoPhoneGet = null;
        java.lang.String statMemNum = null;
        com.quataro.zaoshengbao.bean.ShowExtendModel stat = mStat;

        // 0x25 combines location (0x1), info (0x4) and the initial flag (0x20). For example, a
        // lone name change (0x2) skips this block.
        if ((dirtyFlags & 0x25L) != 0) {
                if (info != null) {
                    // read Info.location
                    infoLocation = info.location;
                }
                // This call is made even with null, so when info or its location is null, slot 0
                // stops observing the previous field object.
                updateRegistration(0, infoLocation);


                if (infoLocation != null) {
                    // read Info.location.get()
                    infoLocationGet = infoLocation.get();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {
                if (info != null) {
                    // read Info.name
                    infoName = info.name;
                }
                // The name field is re-registered in slot 1 every time this block runs, so a new
                // ObservableField on a replaced Info is observed from then on.
                updateRegistration(1, infoName);


                if (infoName != null) {
                    // read Info.name.get()
                    infoNameGet = infoName.get();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                if (info != null) {
                    // read Info.phone
                    infoPhone = info.phone;
                }
                updateRegistration(3, infoPhone);


                if (infoPhone != null) {
                    // read Info.phone.get()
                    infoPhoneGet = infoPhone.get();
                }
        }
        // 0x30 is stat (0x10) plus the initial flag; if stat is null, both strings stay null.
        if ((dirtyFlags & 0x30L) != 0) {
                if (stat != null) {
                    // read stat.memNum
                    statMemNum = stat.getMemNum();
                    // read stat.stateTip
                    statStateTip = stat.getStateTip();
                }
        }
        // The write masks repeat the read masks, so a view is written only when its source was
        // recomputed in this pass.
        if ((dirtyFlags & 0x26L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoNameGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoPhoneGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoLocationGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The state tip and member count share one mask, so both views update together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statStateTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, statMemNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.location
        flag 1 (0x2L): info.name
        flag 2 (0x4L): info
        flag 3 (0x8L): info.phone
        flag 4 (0x10L): stat
        flag 5 (0x20L): null
    flag mapping end*/


    @NonNull
    public static FragmentExtendPromoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExtendPromoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root view.
        return (FragmentExtendPromoInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_extend_promo_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExtendPromoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExtendPromoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_extend_promo_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentExtendPromoInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExtendPromoInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, such as one tagged
        // layout/fragment_manage_0, throws a RuntimeException.
        if (!"layout/fragment_extend_promo_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExtendPromoInfoBinding(bindingComponent, view);
    }
}
