/*
 * Binds a scrollable form to a ShowModel in both directions. Mobile, title, rule and desc are
 * copied into four EditTexts, typing in any of them calls the matching ShowModel setter, and three
 * TextViews show string lengths as text. The ShowModel is watched as one observable in slot 0.
 * onChangeInfo turns each property notification into its own bit in mDirtyFlags, so
 * executeBindings refreshes only the views tied to that property. setInfo, invalidateAll and the
 * callbacks only set bits and request a rebind; executeBindings takes and clears the bits and does
 * the view work.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowModel;

import moe.renbezo.network.BR;

public class FragmentEditEventShowInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only rootRelative is found by its id, at index 8, and the constructor reads it without
        // clearing a tag, unlike the other eight views.
        sViewsWithIds.put(R.id.root_relative, 8);
    }

    @NonNull
    public final TextView descCountTxt;
    @NonNull
    public final RelativeLayout rootRelative;
    @NonNull
    public final TextView titleCountTxt;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final TextView mboundView7;
    @Nullable
    private ShowModel mInfo;
    @Nullable
    private Boolean mNeedLesson;
    /**
     * Copies mboundView1's text into info through setMobile when the user edits it; with no
     * ShowModel bound, the edit is not stored. Whether the field then refreshes depends on
     * ShowModel raising BR.mobile, which onChangeInfo maps to 0x4.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.mobile
            //         is info.setMobile((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            ShowModel info = mInfo;


            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setMobile(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView2 and setTitle.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.title
            //         is info.setTitle((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            ShowModel info = mInfo;


            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setTitle(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView4 and setRule.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.rule
            //         is info.setRule((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            ShowModel info = mInfo;


            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setRule(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView6 and setDesc.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.desc
            //         is info.setDesc((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            ShowModel info = mInfo;


            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setDesc(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 ShowModel replaced or BR._all, 0x4 mobile, 0x8 title, 0x10 rule, 0x20 desc, 0x40
     * full rebind. The start value -1 marks everything pending until invalidateAll narrows it to
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditEventShowInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, for the ShowModel; mapBindings fills 9 view entries, at indices
        // 0 to 8.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.descCountTxt = (TextView) bindings[5];
        this.descCountTxt.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootRelative = (RelativeLayout) bindings[8];
        this.titleCountTxt = (TextView) bindings[3];
        this.titleCountTxt.setTag(null);
        setRootTag(root);
        // If no ShowModel has been set before the first pass runs, the fields get null text and
        // the counters show "0"; that pass also attaches the four watchers.
        invalidateAll();
    }

    @NonNull
    public static FragmentEditEventShowInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEditEventShowInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEditEventShowInfoBinding>inflate(inflater, R.layout.fragment_edit_event_show_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEditEventShowInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEditEventShowInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_edit_event_show_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEditEventShowInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditEventShowInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying the layout tag of fragment_edit_event_show_info. Anything
        // else, a null tag included, throws RuntimeException naming the tag found.
        if (!"layout/fragment_edit_event_show_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditEventShowInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies inside every mask executeBindings tests (0x7d, 0x61, 0x51, 0x45, 0x49), so
            // all views are refreshed and the watchers re-attached.
            mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Returns false for ids other than BR.info and BR.needLesson, so the caller knows the
        // variable is not part of this layout.
        if (BR.info == variableId) {
            setInfo((ShowModel) variable);
        }
        else if (BR.needLesson == variableId) {
            setNeedLesson((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable ShowModel Info) {
        // Moves slot 0's listener to the new ShowModel so its property notifications reach
        // onChangeInfo. 0x1 lies inside every per-property mask, so all four fields and three
        // counters are re-read.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public ShowModel getInfo() {
        return mInfo;
    }
    public void setNeedLesson(@Nullable Boolean NeedLesson) {
        this.mNeedLesson = NeedLesson;
    }
    @Nullable
    public Boolean getNeedLesson() {
        return mNeedLesson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((ShowModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each ShowModel property has its own bit, so a BR.title notification (0x8) refreshes only
     * mboundView2 and titleCountTxt. BR._all sets 0x1, which redoes every property, and an unknown
     * property id returns false and marks nothing.
     */
    private boolean onChangeInfo(ShowModel Info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.rule) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so changes raised while views are being
            // set go into a new pass.
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String infoDesc = null;
        java.lang.String infoRule = null;
        int infoRuleLength = 0;
        int infoTitleLength = 0;
        java.lang.String infoTitle = null;
        java.lang.String infoRuleGetLength = null;
        boolean infoJavaLangObjectNull = false;
        java.lang.String infoTitleLengthInt = null;
        java.lang.String infoDescLengthInt = null;
        int infoDescLength = 0;
        java.lang.String infoMobile = null;
        // localize variables for thread safety
        // info
        ShowModel info = mInfo;

        // 0x7d covers every bit the branches below test.
        if ((dirtyFlags & 0x7dL) != 0) {

                // 0x61 = 0x1 | 0x20 | 0x40 selects desc. A null info or null desc leaves the
                // length at 0, so the counter reads "0"; a desc of "hello" gives "5".
                if ((dirtyFlags & 0x61L) != 0) {
                        // read info
                        infoJavaLangObjectNull = (info) != (null);
                    if (infoJavaLangObjectNull) {

                            // read info.desc
                            infoDesc = info.getDesc();
                    }
                    if (infoDesc != null) {
                        // read info.desc.length()
                        infoDescLength = infoDesc.length();
                    }
                        // read String.valueOf(info.desc.length())
                        infoDescLengthInt = String.valueOf(infoDescLength);
                }
                // 0x51 = 0x1 | 0x10 | 0x40 selects rule, which is counted the same way.
                if ((dirtyFlags & 0x51L) != 0) {
                        // read info
                        infoJavaLangObjectNull = (info) != (null);
                    if (infoJavaLangObjectNull) {

                            // read info.rule
                            infoRule = info.getRule();
                    }
                    if (infoRule != null) {
                        // read info.rule.length()
                        infoRuleLength = infoRule.length();
                    }
                        // read String.valueOf(info.rule.length())
                        infoRuleGetLength = String.valueOf(infoRuleLength);
                }
                // 0x45 = 0x1 | 0x4 | 0x40 selects mobile, which has no counter.
                if ((dirtyFlags & 0x45L) != 0) {
                        // read info
                        infoJavaLangObjectNull = (info) != (null);
                    if (infoJavaLangObjectNull) {

                            // read info.mobile
                            infoMobile = info.getMobile();
                    }
                }
                // 0x49 = 0x1 | 0x8 | 0x40 selects title; a title of "Show" gives "4" in
                // titleCountTxt.
                if ((dirtyFlags & 0x49L) != 0) {
                        // read info
                        infoJavaLangObjectNull = (info) != (null);
                    if (infoJavaLangObjectNull) {

                            // read info.title
                            infoTitle = info.getTitle();
                    }
                    if (infoTitle != null) {
                        // read info.title.length()
                        infoTitleLength = infoTitle.length();
                    }
                        // read String.valueOf(info.title.length())
                        infoTitleLengthInt = String.valueOf(infoTitleLength);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // Under the rule mask, descCountTxt receives the rule's length and mboundView4
            // receives the rule text.
            TextViewBindingAdapter.setText(this.descCountTxt, infoRuleGetLength);
            TextViewBindingAdapter.setText(this.mboundView4, infoRule);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, infoMobile);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers are attached only on a full rebind (0x40), so each EditText gets its
            // inverse listener once per invalidateAll, not on each setInfo.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, infoTitle);
            TextViewBindingAdapter.setText(this.titleCountTxt, infoTitleLengthInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, infoDesc);
            // mboundView7 shows desc's length as text, next to desc itself in mboundView6.
            TextViewBindingAdapter.setText(this.mboundView7, infoDescLengthInt);
        }
    }
}
