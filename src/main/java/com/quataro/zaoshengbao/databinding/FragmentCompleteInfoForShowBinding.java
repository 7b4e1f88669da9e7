/*
 * Binds a layout with two EditText fields to a CompleteInfoForShowFragment.Info in both
 * directions. The text of info.name and info.location is copied into the fields, and typing in a
 * field writes the text back into the matching ObservableField. setInfo, invalidateAll and the
 * onChange callbacks record changes as bits in mDirtyFlags. executeBindings later takes and clears
 * those bits and refreshes only the views they cover. Three observable slots are watched: 0 is
 * info.location, 1 is info.name and 2 is the Info object itself, and executeBindings re-points
 * slots 0 and 1 each time it reads the fields.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.completeInfo.CompleteInfoForShowFragment;

import moe.renbezo.network.BR;

public class FragmentCompleteInfoForShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // textView2 is found by its id and stored at index 3 of the bindings array; the
        // constructor reads that entry without clearing a tag, unlike the other three views.
        sViewsWithIds.put(R.id.textView2, 3);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    public final TextView textView2;
    @Nullable
    private CompleteInfoForShowFragment.Info mInfo;
    /**
     * Runs when mboundView1's text changes, once executeBindings has attached the watcher, and
     * copies the current text into info.name. If no Info is bound, or its name field is null, the
     * edit is not stored anywhere. mInfo is read once, so the null checks and the set act on the
     * same object.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.name.get()
            //         is info.name.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // info
            CompleteInfoForShowFragment.Info info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info.name
            ObservableField<String> infoName = null;
            // info.name != null
            boolean infoNameObservableFieldJavaLangStringNull = false;


            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                infoName = info.name;

                infoNameObservableFieldJavaLangStringNull = (infoName) != (null);
                if (infoNameObservableFieldJavaLangStringNull) {


                    infoName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the name listener, but reads mboundView2 and writes info.location.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.location.get()
            //         is info.location.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // info
            CompleteInfoForShowFragment.Info info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info.location
            ObservableField<String> infoLocation = null;
            // info.location != null
            boolean infoLocationObservableFieldJavaLangStringNull = false;


            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                infoLocation = info.location;

                infoLocationObservableFieldJavaLangStringNull = (infoLocation) != (null);
                if (infoLocationObservableFieldJavaLangStringNull) {


                    infoLocation.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 info.location changed, 0x2 info.name changed, 0x4 the Info was replaced or
     * reported BR._all, 0x8 full rebind. The start value -1 has every bit set, so
     * hasPendingBindings is true even before invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentCompleteInfoForShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots (0 location, 1 name, 2 info) used by
        // updateRegistration and onFieldChange. mapBindings collects 4 views, at indices 0 to 3.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (EditText) bindings[1];
        // Tags on the bound views are cleared after lookup, and setRootTag then tags the root so
        // this binding can be found from the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textView2 = (TextView) bindings[3];
        setRootTag(root);
        // Sets 0x8, so the first executeBindings fills both fields and attaches the text watchers.
        invalidateAll();
    }

    @NonNull
    public static FragmentCompleteInfoForShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompleteInfoForShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCompleteInfoForShowBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_complete_info_for_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCompleteInfoForShowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompleteInfoForShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_complete_info_for_show, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCompleteInfoForShowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompleteInfoForShowBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as inflated from fragment_complete_info_for_show.
        // Any other tag throws RuntimeException naming the tag found, and a null tag fails too,
        // because equals is called on the literal.
        if (!"layout/fragment_complete_info_for_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompleteInfoForShowBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR. 0x8 lies inside every mask executeBindings tests (0xf, 0xd,
            // 0xe), so this alone makes both fields refresh and the watchers be re-attached.
            mDirtyFlags = 0x8L;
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
        // Returns true only for BR.info; any other id changes nothing and returns false, so the
        // caller knows the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.quataro.zaoshengbao.completeInfo.CompleteInfoForShowFragment.Info) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable com.quataro.zaoshengbao.completeInfo.CompleteInfoForShowFragment.Info Info) {
        // Moves slot 2 to the new Info, or clears it for null, so its later notifications reach
        // onChangeInfo. The 0x4 bit set below makes the next pass re-read both name and location.
        updateRegistration(2, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public com.quataro.zaoshengbao.completeInfo.CompleteInfoForShowFragment.Info getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and the returned boolean
        // tells the base class whether a rebind is needed. The three handlers below mark a bit
        // only for BR._all; any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfo((com.quataro.zaoshengbao.completeInfo.CompleteInfoForShowFragment.Info) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLocation(android.databinding.ObservableField<java.lang.String> InfoLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoName(android.databinding.ObservableField<java.lang.String> InfoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(com.quataro.zaoshengbao.completeInfo.CompleteInfoForShowFragment.Info Info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives while views
            // are being set lands in a fresh mDirtyFlags and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String infoNameGet = null;
        java.lang.String infoLocationGet = null;
        // localize variables for thread safety
        // info.location
        android.databinding.ObservableField<java.lang.String> infoLocation = null;
        // info != null
        boolean infoJavaLangObjectNull = false;
        // info.location != null
        boolean infoLocationObservableFieldJavaLangStringNull = false;
        // info.name
        android.databinding.ObservableField<java.lang.String> infoName = null;
        // info.name != null
        boolean infoNameObservableFieldJavaLangStringNull = false;
        // info
        com.quataro.zaoshengbao.completeInfo.CompleteInfoForShowFragment.Info info = mInfo;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = 0x1 | 0x4 | 0x8, so location is re-read when it changed, when info was
                // replaced, or on a full rebind. For example, flags 0x2 (only name changed) give
                // 0x2 & 0xd = 0, so location is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read info
                        infoJavaLangObjectNull = (info) != (null);
                    if (infoJavaLangObjectNull) {

                            // read info.location
                            infoLocation = info.location;
                    }
                    // Re-points slot 0 at the current info.location, or at null when info is null,
                    // so the listener follows whichever Info is bound now.
                    updateRegistration(0, infoLocation);

                        // read info.location != null
                        infoLocationObservableFieldJavaLangStringNull = (infoLocation) != (null);
                        if (infoLocationObservableFieldJavaLangStringNull) {
                            // read info.location.get()
                            infoLocationGet = infoLocation.get();
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8 applies the same rule to name.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read info
                        infoJavaLangObjectNull = (info) != (null);
                    if (infoJavaLangObjectNull) {

                            // read info.name
                            infoName = info.name;
                    }
                    updateRegistration(1, infoName);

                        // read info.name != null
                        infoNameObservableFieldJavaLangStringNull = (infoName) != (null);
                        if (infoNameObservableFieldJavaLangStringNull) {
                            // read info.name.get()
                            infoNameGet = infoName.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // When info or its name field is null, infoNameGet stays null and the field is set
            // with null.
            TextViewBindingAdapter.setText(this.mboundView1, infoNameGet);
        }
        // Watchers are attached only on a full rebind (0x8), meaning the first pass after
        // construction or invalidateAll, and not after each setInfo.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, infoLocationGet);
        }
    }
}
