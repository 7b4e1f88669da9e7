/*
 * Binds a UserInfoModel to an edit form in both directions. Four EditTexts show branchTitle,
 * teacherTitle, position and branchAddr, and faceImage loads teacherLogo. Model changes flow as on
 * the user-center screen: setUser or a property notification sets mDirtyFlags bits, and
 * executeBindings pushes the changed values to the views. Edits flow back through four
 * InverseBindingListener fields, which are attached as text watchers on a full-refresh pass and
 * copy their EditText's text into the matching setter on the current mUser. saveBtn and
 * userFaceLayout are id-only public views with no bound values.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.UserInfoModel;

import moe.renbezo.network.BR;

public class FragmentUserInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-only views come after the six expression-bound slots 0–5, taking slots 6 and 7.
        sViewsWithIds.put(R.id.user_face_layout, 6);
        sViewsWithIds.put(R.id.save_btn, 7);
    }

    /**
     * Copies editText's text into branchTitle; editText is the view that executeBindings fills
     * from branchTitle. When no user is set, the edit is not stored anywhere.
     */
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.branchTitle
            //         is user.setBranchTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            UserInfoModel user = mUser;


            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {



                // If the setter notifies branchTitle, onChangeUser sets 0x10, and the following
                // rebind writes that same text back into editText.
                user.setBranchTitle(((java.lang.String) callbackArg0));
            }
        }
    };
    /**
     * Same pattern as above, copying teacherTitleEdit into setTeacherTitle.
     */
    private InverseBindingListener teacherTitleEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.teacherTitle
            //         is user.setTeacherTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(teacherTitleEdit);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            UserInfoModel user = mUser;


            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setTeacherTitle(((java.lang.String) callbackArg0));
            }
        }
    };
    /**
     * Same pattern as above, copying positionEdit into setPosition.
     */
    private InverseBindingListener positionEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.position
            //         is user.setPosition((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(positionEdit);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            UserInfoModel user = mUser;


            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {



                user.setPosition(((java.lang.String) callbackArg0));
            }
        }
    };
    /**
     * Same pattern as above, copying branchAddrEdit into setBranchAddr.
     */
    private android.databinding.InverseBindingListener branchAddrEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.branchAddr
            //         is user.setBranchAddr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(branchAddrEdit);
            // localize variables for thread safety
            // user
            com.quataro.zaoshengbao.bean.UserInfoModel user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;


            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setBranchAddr(((java.lang.String) callbackArg0));
            }
        }
    };
    /**
     * Read both by executeBindings and by the four listeners at the moment of each edit. While it
     * is null, typed text is not stored.
     */
    @Nullable
    private UserInfoModel mUser;
    @NonNull
    public final EditText editText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RoundedImageView faceImage;
    @NonNull
    private final EditText teacherTitleEdit;
    @NonNull
    private final EditText positionEdit;
    @NonNull
    private final EditText branchAddrEdit;
    @NonNull
    public final Button saveBtn;
    @NonNull
    public final LinearLayout userFaceLayout;
    /**
     * Pending-update bits: 0x1 is the whole user; 0x2, 0x4, 0x8, 0x10 and 0x20 are teacherLogo,
     * teacherTitle, position, branchTitle and branchAddr; 0x40 is a full refresh. The
     * constructor's invalidateAll replaces the starting all-ones value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 is rootLayout, 1 is faceImage, 2 to 5 are teacherTitleEdit, positionEdit,
        // editText and branchAddrEdit in that order, and 6 and 7 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[4];
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.faceImage = (RoundedImageView) bindings[1];
        this.faceImage.setTag(null);
        this.teacherTitleEdit = (EditText) bindings[2];
        this.teacherTitleEdit.setTag(null);
        this.positionEdit = (EditText) bindings[3];
        this.positionEdit.setTag(null);
        this.branchAddrEdit = (EditText) bindings[5];
        this.branchAddrEdit.setTag(null);
        this.saveBtn = (Button) bindings[7];
        this.userFaceLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask in executeBindings and is the only bit that attaches the text
            // watchers. The watchers are therefore set up on the first pass and again after any
            // invalidateAll.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 64: the "user" variable id
        if (BR.user == variableId) {
            setUser((UserInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable UserInfoModel User) {
        // Moves the observable registration to the new model. The inverse listeners read mUser
        // when an edit happens, so they switch to the new model immediately.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new user rereads all five bound properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Nullable
    public UserInfoModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((UserInfoModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(UserInfoModel User, int fieldId) {
        // Each property shown on this form sets its own bit and returns true, which asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            // whole object
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.teacherLogo) {
            // teacherLogo
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.teacherTitle) {
            // teacherTitle
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.position) {
            // position
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.branchTitle) {
            // branchTitle
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.branchAddr) {
            // branchAddr
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Ids for properties not on this form, such as promoNum or teacherNum, return false and
        // cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits together, so a change during this pass sets fresh bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBranchTitle = null;
        java.lang.String userTeacherTitle = null;
        java.lang.String userBranchAddr = null;
        java.lang.String userTeacherLogo = null;
        java.lang.String userPosition = null;

        UserInfoModel user = mUser;

        // 0x7f covers bits 0x1 to 0x40. Each inner mask adds 0x1 and 0x40 to one property bit; for
        // example, 0x51 is 0x10 for branchTitle plus 0x1 plus 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                // read user.branchTitle
                userBranchTitle = (user != null) ? user.getBranchTitle() : null;
            }
            // teacherLogo has no text view on this form; the value read here feeds only faceImage.
            if ((dirtyFlags & 0x43L) != 0) {
                // read user.teacherLogo
                userTeacherLogo = (user != null) ? user.getTeacherLogo() : null;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // read user.teacherTitle
                userTeacherTitle = (user != null) ? user.getTeacherTitle() : null;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read user.branchAddr
                userBranchAddr = (user != null) ? user.getBranchAddr() : null;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // read user.position
                userPosition = (user != null) ? user.getPosition() : null;
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // editText is the view that shows branchTitle.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, userBranchTitle);
        }
        // A new user (0x1) alone does not reattach the watchers. Reattaching is not needed,
        // because each listener reads mUser at edit time.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the InverseBindingListener argument is non-null, so typing only writes back
            // into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.teacherTitleEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, teacherTitleEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.positionEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, positionEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.branchAddrEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, branchAddrEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Unlike the user-center screen, the logo goes to loadImage with no emptiness check
            // and no second image to fall back on.
            moe.renbezo.network.DataBindingAdapter.loadImage(this.faceImage, userTeacherLogo);
        }
        // Worked case: a position notification sets 0x8. Among the setters, only 0x49 matches it,
        // so positionEdit is the only view refreshed.
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherTitleEdit, userTeacherTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionEdit, userPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.branchAddrEdit, userBranchAddr);
        }
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_user_info under the given parent and returns its
        // binding.
        return DataBindingUtil.<FragmentUserInfoBinding>inflate(inflater, R.layout.fragment_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the new
        // root.
        return bind(inflater.inflate(R.layout.fragment_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other tag, including none,
        // throws here.
        if (!"layout/fragment_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserInfoBinding(bindingComponent, view);
    }
}
