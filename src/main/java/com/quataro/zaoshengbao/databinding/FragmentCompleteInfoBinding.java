/*
 * Keeps three EditTexts in two-way sync with the name, phone and location ObservableFields of an
 * Info object set through setInfo. From model to view, setInfo and the field observers set bits in
 * mDirtyFlags, and executeBindings reads the changed fields and writes their text. From view to
 * model, the three InverseBindingListener fields are attached as text watchers on an
 * invalidate-all pass and copy each edit back into the matching field. That write notifies the
 * field's observers, this binding among them, so each edit also marks a dirty bit. The layout's
 * other views are looked up once and exposed as public fields, and instances come from the static
 * inflate and bind factories.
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

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment;

import moe.renbezo.network.BR;

public class FragmentCompleteInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 hold these ID'd views, and slots 0 to 3 hold the root LinearLayout and the
     * three bound EditTexts, which gives the 8 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.upload_img, 5);
        sViewsWithIds.put(R.id.upload_txt, 6);
        sViewsWithIds.put(R.id.delete_img, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // variables
    @Nullable
    private CompleteInfoFragment.Info mInfo;
    /**
     * Runs when the text of mboundView1 changes and copies the text into info.name. If mInfo or
     * its name field is null, the edit is stored nowhere.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.name.get()
            //         is info.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // info.name != null
            boolean infoJavaLangObjectNull = false;
            // info.name
            android.databinding.ObservableField<java.lang.String> infoName = null;
            // info != null
            boolean infoJavaLangObjectNull1 = false;
            // info
            com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info info = mInfo;



            // mInfo was copied into a local above, so a setInfo on another thread cannot swap the
            // object between this null check and its use.
            infoJavaLangObjectNull1 = (info) != (null);
            if (infoJavaLangObjectNull1) {


                infoName = info.name;

                infoJavaLangObjectNull = (infoName) != (null);
                if (infoJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding's
                    // registration under id 1. onChangeInfoName then marks bit 0x2, and the next
                    // pass writes the value back into mboundView1.
                    infoName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView2 and info.phone; the write reaches onChangeInfoPhone through
     * registration id 3 and marks bit 0x8.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.phone.get()
            //         is info.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // info.phone != null
            boolean infoJavaLangObjectNull = false;
            // info != null
            boolean infoJavaLangObjectNull1 = false;
            // info.phone
            android.databinding.ObservableField<java.lang.String> infoPhone = null;
            // info
            com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info info = mInfo;



            infoJavaLangObjectNull1 = (info) != (null);
            if (infoJavaLangObjectNull1) {


                infoPhone = info.phone;

                infoJavaLangObjectNull = (infoPhone) != (null);
                if (infoJavaLangObjectNull) {




                    infoPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView3 and info.location; the write reaches onChangeInfoLocation
     * through registration id 0 and marks bit 0x1.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.location.get()
            //         is info.location.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // info.location != null
            boolean infoJavaLangObjectNull = false;
            // info.location
            android.databinding.ObservableField<java.lang.String> infoLocation = null;
            // info != null
            boolean infoJavaLangObjectNull1 = false;
            // info
            com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info info = mInfo;



            infoJavaLangObjectNull1 = (info) != (null);
            if (infoJavaLangObjectNull1) {


                infoLocation = info.location;

                infoJavaLangObjectNull = (infoLocation) != (null);
                if (infoJavaLangObjectNull) {




                    infoLocation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 4 passed to super counts the observable sources: location 0, name 1, info 2 and phone 3
     * in onFieldChange.
     */
    public FragmentCompleteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Each cast below depends on the layout placing that view type at that slot index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.deleteImg = (android.widget.ImageButton) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[4];
        this.uploadImg = (android.widget.ImageView) bindings[5];
        this.uploadTxt = (android.widget.TextView) bindings[6];
        // Associates the root with this binding, then invalidateAll sets 0x10 so the first pass
        // fills all three fields and attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 opens every read and write block in executeBindings, and it is the only bit that
     * reattaches the three text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting; executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.info and false for any other id, leaving state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration under id 2 moves the change listener from the previous Info to this one,
     * or drops it when info is null. Bit 0x4 then meets the masks 0x15, 0x16 and 0x1c, so all
     * three texts are re-read. It does not meet the watcher mask 0x10, so the watchers stay
     * attached as they are.
     */
    public void setInfo(@Nullable com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info info) {
        updateRegistration(2, info);
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that its info property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info getInfo() {
        return mInfo;
    }

    /**
     * Routes by the id used in updateRegistration; a true return from a handler makes the base
     * class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfo((com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info) object, fieldId);
            case 3 :
                return onChangeInfoPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLocation(android.databinding.ObservableField<java.lang.String> infoLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoName(android.databinding.ObservableField<java.lang.String> infoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the Info object itself notifies with BR._all. Bit 0x4 then re-reads all three
     * fields in the same way setInfo does.
     */
    private boolean onChangeInfo(com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPhone(android.databinding.ObservableField<java.lang.String> infoPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: typing into mboundView2 calls info.phone.set, and onChangeInfoPhone sets
     * 0x8. Of the write masks, only 0x1c contains 0x8, so only mboundView2 has its text reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoNameGet = null;
        android.databinding.ObservableField<java.lang.String> infoLocation = null;
        java.lang.String infoLocationGet = null;
        android.databinding.ObservableField<java.lang.String> infoName = null;
        android.databinding.ObservableField<java.lang.String> infoPhone = null;
        // mInfo is read once here, so every field below comes from the same Info, even if setInfo
        // runs during the pass.
        com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment.Info info = mInfo;
        java.lang.String infoPhoneGet = null;

        // 0x1f covers all four source bits plus 0x10. With no bits set, nothing is read and every
        // text write below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is the location bit 0x1 plus the info bit 0x4 plus 0x10.
            if ((dirtyFlags & 0x15L) != 0) {
                        // read info.location
                        infoLocation = (info != null) ? info.location : null;
                // Points id 0 at the current location field. When info is null, passing null drops
                // the old registration, and mboundView3 receives null text.
                updateRegistration(0, infoLocation);


                        if (infoLocation != null) {
                            // read info.location.get()
                            infoLocationGet = infoLocation.get();
                        }
            }
            // 0x16 is the name bit 0x2 plus 0x4 plus 0x10; name is registered under id 1.
            if ((dirtyFlags & 0x16L) != 0) {

                        // read info.name
                        infoName = (info != null) ? info.name : null;
                updateRegistration(1, infoName);


                        if (infoName != null) {
                            // read info.name.get()
                            infoNameGet = infoName.get();
                        }
            }
            // 0x1c is the phone bit 0x8 plus 0x4 plus 0x10; phone is registered under id 3.
            if ((dirtyFlags & 0x1cL) != 0) {

                        // read info.phone
                        infoPhone = (info != null) ? info.phone : null;
                updateRegistration(3, infoPhone);


                        if (infoPhone != null) {
                            // read info.phone.get()
                            infoPhoneGet = infoPhone.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // On the first pass this write comes before mboundView1's watcher is attached, so it
            // cannot trigger mboundView1androidTextAttrChanged. The writes to mboundView2 and
            // mboundView3 come after their watchers are attached.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoNameGet);
        }
        // Watchers are attached only when 0x10 is set, which happens on the first pass and after
        // invalidateAll. The null before, on and after callbacks leave only the inverse listener
        // active.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Phone text is written when phone, info or invalidate-all is dirty; location text follows
        // below with mask 0x15.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoPhoneGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoLocationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.location
        flag 1 (0x2L): info.name
        flag 2 (0x4L): info
        flag 3 (0x8L): info.phone
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public final android.widget.ImageButton deleteImg;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.ImageView uploadImg;
    @NonNull
    public final android.widget.TextView uploadTxt;

    /**
     * Delegates with the default binding component held by DataBindingUtil.
     */
    @NonNull
    public static FragmentCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment_complete_info and creates the binding; the cast relies on
     * that layout producing this class.
     */
    @NonNull
    public static FragmentCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCompleteInfoBinding) DataBindingUtil.inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_complete_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then validates and binds the new root through
     * bind.
     */
    @NonNull
    public static FragmentCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_complete_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCompleteInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompleteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view fails with a
        // RuntimeException before the constructor touches its children.
        if (!"layout/fragment_complete_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompleteInfoBinding(bindingComponent, view);
    }
}
