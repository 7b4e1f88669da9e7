/*
 * Fills the fragment_slave_qrcode layout from four independent strings: a face image, a branch
 * title, a picture and a name. Each setter stores its value, sets its own dirty bit and asks for a
 * rebind. executeBindings then reads and clears the bits under the object lock and updates only
 * the views whose inputs changed. When the face string is empty, the rounded image gets a fixed
 * colour string instead, and a text view shows the first character of the name; otherwise that
 * text view is hidden. Both images go through DataBindingAdapter.loadImage, and the static inflate
 * and bind helpers create the instance.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.zaoshengbao.R;

import moe.renbezo.network.BR;
import moe.renbezo.network.DataBindingAdapter;

public class FragmentSlaveQrcodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.face_img_layout, 6);
        // face_img_layout and down_txt have ids but no bound value, and are kept at slots 6 and 7
        // of the eight-slot array.
        sViewsWithIds.put(R.id.down_txt, 7);
    }

    /**
     * Bits: 0x1 face, 0x2 branchTitle, 0x4 img, 0x8 name, 0x10 full invalidate. Bits 0x20 and
     * above are only set on the local copy inside executeBindings, to record which branch a value
     * took.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mFace;
    @Nullable
    private String mBranchTitle;
    @Nullable
    private String mImg;
    @Nullable
    private String mName;
    @NonNull
    public final TextView downTxt;
    @NonNull
    public final RelativeLayout faceImgLayout;
    @NonNull
    private final RoundedImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    public final RelativeLayout root;

    public FragmentSlaveQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.downTxt = (TextView) bindings[7];
        this.faceImgLayout = (RelativeLayout) bindings[6];
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x10, which matches every mask in executeBindings, so the first pass writes all
        // five bound views even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // The four ids are checked in turn; an unmatched id returns false and stores nothing, and
        // a matched id with a non-String value fails the cast.
        boolean variableSet = true;
        if (BR.face == variableId) {
            setFace((String) variable);
        }
        else if (BR.branchTitle == variableId) {
            setBranchTitle((String) variable);
        }
        else if (BR.img == variableId) {
            setImg((String) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFace(@Nullable String Face) {
        // Every setter here follows one order: store the field, mark its bit under the lock,
        // notify, then request a rebind, so the pass that runs reads the new value.
        this.mFace = Face;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.face);
        super.requestRebind();
    }
    @Nullable
    public String getFace() {
        return mFace;
    }
    public void setBranchTitle(@Nullable String BranchTitle) {
        this.mBranchTitle = BranchTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.branchTitle);
        super.requestRebind();
    }
    @Nullable
    public String getBranchTitle() {
        return mBranchTitle;
    }
    public void setImg(@Nullable String Img) {
        this.mImg = Img;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.img);
        super.requestRebind();
    }
    @Nullable
    public String getImg() {
        return mImg;
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Nullable
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so only the setters
        // trigger a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing means setter calls arriving after this point request a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String face = mFace;
        boolean faceEmpty = false;
        java.lang.String faceOrDefaultColor = null;
        int initialVisibility = 0;
        java.lang.String branchTitle = mBranchTitle;
        java.lang.String img = mImg;
        java.lang.String name = mName;
        boolean nameEmpty = false;
        java.lang.String nameSubstring01 = null;
        java.lang.String nameInitial = null;

        // Mask 0x11 means face changed or full invalidate; TextUtils.isEmpty treats null and
        // zero-length strings alike, so either counts as no face.
        if ((dirtyFlags & 0x11L) != 0) {
            faceEmpty = TextUtils.isEmpty(face);
            if ((dirtyFlags & 0x11L) != 0) {
                if(faceEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // the name initial is shown only when there is no face image
            initialVisibility = faceEmpty ? View.VISIBLE : View.GONE;
        }
        // Mask 0x18 means name changed or full invalidate; on the local copy, bit 0x20 marks a
        // non-empty name and 0x40 an empty one.
        if ((dirtyFlags & 0x18L) != 0) {
            nameEmpty = TextUtils.isEmpty(name);
            if ((dirtyFlags & 0x18L) != 0) {
                if(nameEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Only reached for a name with at least one character, so substring(0, 1) cannot go out of
        // range.
        if ((dirtyFlags & 0x20L) != 0) {
                if (name != null) {
                    // read name.substring(0, 1)
                    nameSubstring01 = name.substring(0, 1);
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // fall back to a plain colour, one that shows on the teal page, when there is no face image
            faceOrDefaultColor = faceEmpty ? "#ff8a3d" : face;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // For the name "Lin" the initial is "L"; for a null or zero-length name, substring is
            // never called and the initial text is set empty.
            nameInitial = nameEmpty ? "" : nameSubstring01;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Image and initial visibility share the 0x11 branch, so setting only the name changes
            // the initial's text but leaves its visibility as it was.
            DataBindingAdapter.loadImage(this.mboundView1, faceOrDefaultColor);
            this.mboundView2.setVisibility(initialVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // mboundView2 holds the initial and mboundView3 the full name; both refresh when the
            // name changes or everything is invalidated.
            TextViewBindingAdapter.setText(this.mboundView2, nameInitial);
            TextViewBindingAdapter.setText(this.mboundView3, name);
        }
        // Masks 0x12 and 0x14 are branchTitle and img, each combined with the full-invalidate bit,
        // and each touches only its own view.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, branchTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // img goes to loadImage as it stands, null or empty included, unlike the face, which
            // gets a fallback.
            DataBindingAdapter.loadImage(this.mboundView5, img);
        }
    }

    @NonNull
    public static FragmentSlaveQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSlaveQrcodeBinding>inflate(inflater, R.layout.fragment_slave_qrcode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSlaveQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // layout tag.
        return bind(inflater.inflate(R.layout.fragment_slave_qrcode, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSlaveQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlaveQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_slave_qrcode carries this tag; any other view,
        // including one with no tag, throws instead of being mapped onto the wrong children.
        if (!"layout/fragment_slave_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSlaveQrcodeBinding(bindingComponent, view);
    }
}
