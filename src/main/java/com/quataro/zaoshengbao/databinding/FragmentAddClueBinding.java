/*
 * Binds a ClueEntry so that its babyname and mobile are two-way with two edit texts and its age is
 * one-way into a text view. setClue registers the entry as observed field 0. Its property
 * notifications then return through onFieldChange as per-property dirty bits, and executeBindings
 * rewrites only the views whose bit, the entry bit or the full-invalidation bit is set. Text typed
 * by the user flows back through two inverse listeners that write it into the current entry. The
 * text watchers carrying those listeners are attached only on a full invalidation, which the
 * constructor triggers.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.addClue.AddClueFragment;

import moe.renbezo.network.BR;

public class FragmentAddClueBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view, button and QR layout carry no binding expressions and are reached by id
        // only, in slots 4 to 6.
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.add_clue_btn, 5);
        sViewsWithIds.put(R.id.reservation_qr_code_layout, 6);
    }
    // views
    @NonNull
    public final android.widget.Button addClueBtn;
    @NonNull
    public final TextView ageTxt;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.LinearLayout reservationQrCodeLayout;
    @NonNull
    public final android.widget.LinearLayout root;
    // variables
    @Nullable
    private AddClueFragment.ClueEntry mClue;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddClueBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field slot, matching the updateRegistration(0, ...) call in setClue.
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root, 1 the babyname edit text, 2 the age text, 3 the mobile edit
        // text, then the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addClueBtn = (android.widget.Button) bindings[5];
        this.ageTxt = (TextView) bindings[2];
        this.ageTxt.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.reservationQrCodeLayout = (android.widget.LinearLayout) bindings[6];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The field initializers of the two inverse listeners run before this constructor body, so
        // both listeners exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. It is the only bit that makes executeBindings
                // attach the text watchers.
                mDirtyFlags = 0x10L;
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
        if (BR.clue == variableId) {
            setClue((AddClueFragment.ClueEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClue(@Nullable AddClueFragment.ClueEntry Clue) {
        // Moves the observed slot 0 from the previous entry to this one, so notifications from an
        // entry that was replaced no longer mark bits.
        updateRegistration(0, Clue);
        this.mClue = Clue;
        synchronized(this) {
            // Bit 0x1 stands for the whole entry and is part of all three read masks, so a new
            // entry refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clue);
        super.requestRebind();
    }
    @Nullable
    public AddClueFragment.ClueEntry getClue() {
        return mClue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeClue((AddClueFragment.ClueEntry) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClue(AddClueFragment.ClueEntry Clue, int fieldId) {
        // BR._all means any property may have changed, and it maps to the same 0x1 bit as
        // replacing the entry. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.babyname) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.age) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // A notification for any other property marks nothing and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String clueAge = null;
        java.lang.String clueBabyname = null;
        java.lang.String clueMobile = null;
        AddClueFragment.ClueEntry clue = mClue;

        // 0x15 combines full invalidation, age and entry. With a null entry the value stays null,
        // and the view text is set to null.
        if ((dirtyFlags & 0x15L) != 0) {

                if (clue != null) {
                    // read clue.age
                    clueAge = clue.getAge();
                }
        }
        // 0x13 combines full invalidation, babyname and entry.
        if ((dirtyFlags & 0x13L) != 0) {

                if (clue != null) {
                    // read clue.babyname
                    clueBabyname = clue.getBabyname();
                }
        }
        // 0x19 combines full invalidation, mobile and entry.
        if ((dirtyFlags & 0x19L) != 0) {

                if (clue != null) {
                    // read clue.mobile
                    clueMobile = clue.getMobile();
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageTxt, clueAge);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, clueBabyname);
        }
        // Watchers are attached only on the full-invalidation pass, so ordinary property changes
        // do not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, babynameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, clueMobile);
        }
    }
    @NonNull
    public static FragmentAddClueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddClueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAddClueBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_add_clue, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddClueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddClueBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_add_clue, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddClueBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddClueBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_add_clue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddClueBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clue
        flag 1 (0x2L): clue.babyname
        flag 2 (0x4L): clue.age
        flag 3 (0x8L): clue.mobile
        flag 4 (0x10L): null
    flag mapping end*/

    private InverseBindingListener babynameAttrChanged = new InverseBindingListener() {
        // Runs when the babyname edit text changes. It reads the current text and writes it into
        // the entry held at that moment. With no entry set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of clue.babyname
            //         is clue.setBabyname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // clue != null
            boolean clueJavaLangObjectNull = false;
            // clue
            com.quataro.zaoshengbao.addClue.AddClueFragment.ClueEntry clue = mClue;



            clueJavaLangObjectNull = (clue) != (null);
            if (clueJavaLangObjectNull) {




                clue.setBabyname(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same as the babyname listener, but it reads the mobile edit text and calls setMobile.
     */
    private InverseBindingListener mobileAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clue.mobile
            //         is clue.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // clue != null
            boolean clueJavaLangObjectNull = false;
            // clue
            com.quataro.zaoshengbao.addClue.AddClueFragment.ClueEntry clue = mClue;



            clueJavaLangObjectNull = (clue) != (null);
            if (clueJavaLangObjectNull) {




                clue.setMobile(((java.lang.String) callbackArg_0));
            }
        }
    };
}
