/*
 * Binds a UserInfoModel to the user-center layout. It fills text for the teacher's title and
 * position, the branch title and address, and two counters, and it chooses between a loaded logo
 * image and a default image. A setUser call or a property notification from the observed model
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes those bits and
 * updates only the views whose inputs changed. Nine views in slots 0–8 receive bound values and
 * stay private, while six id-only views in slots 9–14 are exposed as public fields; instances are
 * built through the inflate and bind factories.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.UserInfoModel;

import moe.renbezo.network.BR;

public class FragmentUserCenterBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so null is passed to mapBindings for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The static block puts the six id-only views at
     * slots 9 to 14, after the nine slots that hold expression-bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_info_layout, 9);
        sViewsWithIds.put(R.id.my_qr_code, 10);
        sViewsWithIds.put(R.id.my_promo, 11);
        sViewsWithIds.put(R.id.my_slave, 12);
        sViewsWithIds.put(R.id.about, 13);
        sViewsWithIds.put(R.id.feedback, 14);
    }

    /**
     * The observed model. It may be null, and every read in executeBindings checks for that before
     * calling a getter.
     */
    @Nullable
    private UserInfoModel mUser;
    @NonNull
    public final LinearLayout about;
    @NonNull
    public final LinearLayout feedback;
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final RoundedImageView teacherLogoImage;
    @NonNull
    private final RoundedImageView defaultLogoImage;
    @NonNull
    private final android.widget.TextView teacherTitle;
    @NonNull
    private final android.widget.TextView teacherTitlePosition;
    @NonNull
    private final android.widget.TextView branchTitle;
    @NonNull
    private final android.widget.TextView branchAddr;
    @NonNull
    private final android.widget.TextView promoNum;
    @NonNull
    private final android.widget.TextView teacherNum;
    @NonNull
    public final LinearLayout myPromo;
    @NonNull
    public final LinearLayout myQrCode;
    @NonNull
    public final LinearLayout mySlave;
    /**
     * Pending-update bits: 0x1 is the whole user; 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80 are
     * teacherLogo, teacherTitle, position, branchTitle, branchAddr, promoNum and teacherNum; 0x100
     * is a full refresh. The starting all-ones value is replaced by 0x100 in the constructor's
     * invalidateAll call, and every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CardView userInfoLayout;

    public FragmentUserCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which setUser fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Collects views into a 15-slot array: slots 0–8 hold the expression-bound views and slots
        // 9–14 hold the ids from sViewsWithIds. The casts below depend on this slot order.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.about = (LinearLayout) bindings[13];
        this.feedback = (LinearLayout) bindings[14];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout used to locate this view, so the view's own tag is free
        // afterwards.
        this.scrollView.setTag(null);
        this.teacherLogoImage = (RoundedImageView) bindings[1];
        this.teacherLogoImage.setTag(null);
        this.defaultLogoImage = (RoundedImageView) bindings[2];
        this.defaultLogoImage.setTag(null);
        this.teacherTitle = (android.widget.TextView) bindings[3];
        this.teacherTitle.setTag(null);
        this.teacherTitlePosition = (android.widget.TextView) bindings[4];
        this.teacherTitlePosition.setTag(null);
        this.branchTitle = (android.widget.TextView) bindings[5];
        this.branchTitle.setTag(null);
        this.branchAddr = (android.widget.TextView) bindings[6];
        this.branchAddr.setTag(null);
        this.promoNum = (android.widget.TextView) bindings[7];
        this.promoNum.setTag(null);
        this.teacherNum = (android.widget.TextView) bindings[8];
        this.teacherNum.setTag(null);
        this.myPromo = (LinearLayout) bindings[11];
        this.myQrCode = (LinearLayout) bindings[10];
        this.mySlave = (LinearLayout) bindings[12];
        this.userInfoLayout = (CardView) bindings[9];
        // Attaches this binding to the root view, so a later lookup from the root finds it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even if
        // setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so a full refresh reruns each
            // branch.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings pass clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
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
        // Points local field 0 at the new model, so later property notifications from it arrive in
        // onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so a new user rereads all of its
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        // Schedules executeBindings instead of updating the views right away.
        super.requestRebind();
    }

    @Nullable
    public UserInfoModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeUser((UserInfoModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(UserInfoModel User, int fieldId) {
        // Each known property id sets its own bit and returns true, which lets the base class
        // request a rebind.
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
        } else if (fieldId == BR.promoNum) {
            // promoNum
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.teacherNum) {
            // teacherNum
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids this screen does not display return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userTeacherTitleSlash = null;
        java.lang.String userTeacherTitle = null;
        java.lang.String userBranchTitle = null;
        int noLogoVisibility = 0;
        java.lang.String userBranchAddr = null;
        int logoVisibility = 0;
        java.lang.String userTeacherLogo = null;
        boolean javaLangStringUserTeacherLogoEmpty = false;
        java.lang.String userPromoNum = null;
        java.lang.String branchAddrText = null;
        java.lang.String userTeacherTitlePosition = null;
        java.lang.String branchTitleText = null;
        java.lang.String userPosition = null;
        java.lang.String userTeacherNum = null;

        UserInfoModel user = mUser;

        // 0x1ff covers bits 0x1 to 0x100, which is every input. Each inner mask is one property
        // bit plus 0x1 (new user) plus 0x100 (full refresh); for example, 0x111 is 0x10 for
        // branchTitle plus 0x1 plus 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {
                // read user.branchTitle
                userBranchTitle = (user != null) ? user.getBranchTitle() : null;


                // Prepends a fixed label. With a null user or title, Java concatenation places the
                // text null after the label.
                branchTitleText = "机构名称：" + userBranchTitle;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                // read user.teacherLogo
                userTeacherLogo = (user != null) ? user.getTeacherLogo() : null;


                // TextUtils.isEmpty is true for both null and a zero-length string, so a missing
                // user also counts as having no logo.
                javaLangStringUserTeacherLogoEmpty = TextUtils.isEmpty(userTeacherLogo);
                if ((dirtyFlags & 0x103L) != 0) {
                    if (javaLangStringUserTeacherLogoEmpty) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                // read TextUtils.isEmpty(user.teacherLogo) ? View.GONE : View.VISIBLE
                logoVisibility = javaLangStringUserTeacherLogoEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(user.teacherLogo) ? View.VISIBLE : View.GONE
                noLogoVisibility = javaLangStringUserTeacherLogoEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x10d is 0x4 (teacherTitle) plus 0x8 (position) plus 0x1 plus 0x100, because the
            // combined line depends on both properties. A position change alone (0x8) still
            // rebuilds it.
            if ((dirtyFlags & 0x10dL) != 0) {
                // read user.teacherTitle
                userTeacherTitle = (user != null) ? user.getTeacherTitle() : null;
                // read user.position
                userPosition = (user != null) ? user.getPosition() : null;


                // read user.teacherTitle + " / "
                userTeacherTitleSlash = userTeacherTitle + " / ";


                // read (user.teacherTitle + " / ") + (user.position)
                userTeacherTitlePosition = userTeacherTitleSlash + userPosition;
            }
            if ((dirtyFlags & 0x121L) != 0) {
                // read user.branchAddr
                userBranchAddr = (user != null) ? user.getBranchAddr() : null;


                // Works the same way as the branch title: a fixed label followed by the address,
                // or by null when the address is missing.
                branchAddrText = "机构地址：" + userBranchAddr;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                // read user.promoNum
                userPromoNum = (user != null) ? user.getPromoNum() : null;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // read user.teacherNum
                userTeacherNum = (user != null) ? user.getTeacherNum() : null;
            }
        }
        // loadImage runs even when the logo string is empty; the visibility values alone decide
        // which image is shown.
        if ((dirtyFlags & 0x103L) != 0) {

            this.teacherLogoImage.setVisibility(logoVisibility);
            moe.renbezo.network.DataBindingAdapter.loadImage(this.teacherLogoImage, userTeacherLogo);
            this.defaultLogoImage.setVisibility(noLogoVisibility);
            this.teacherTitle.setVisibility(noLogoVisibility);
        }
        // Worked case: a teacherTitle notification sets 0x4. Both 0x4 & 0x105 and 0x4 & 0x10d are
        // nonzero, so both title views update, while 0x4 & 0x103 is zero and the logo views are
        // left alone.
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherTitle, userTeacherTitle);
        }
        if ((dirtyFlags & 0x10dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherTitlePosition, userTeacherTitlePosition);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.branchTitle, branchTitleText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.branchAddr, branchAddrText);
        }
        // promoNum and teacherNum are shown as they are, with no label added.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.promoNum, userPromoNum);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherNum, userTeacherNum);
        }
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_user_center under the given parent and returns its
        // binding.
        return DataBindingUtil.<FragmentUserCenterBinding>inflate(inflater, R.layout.fragment_user_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the new
        // root.
        return bind(inflater.inflate(R.layout.fragment_user_center, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other tag, including none,
        // throws here.
        if (!"layout/fragment_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserCenterBinding(bindingComponent, view);
    }
}
