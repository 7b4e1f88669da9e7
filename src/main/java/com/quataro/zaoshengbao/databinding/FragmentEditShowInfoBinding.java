/*
 * Binds the show-editing layout to a ShowModel and a Boolean needLesson flag. Setters store the
 * value, set bits in mDirtyFlags and request a rebind; executeBindings later reads those bits,
 * recomputes only the texts and visibilities they affect, and clears them. Property changes inside
 * the ShowModel reach onFieldChange through the registration made in setInfo and set a bit for
 * each property. User edits in the three EditTexts flow back into the current model through the
 * InverseBindingListener fields. The constructor's invalidateAll forces the first full pass, and
 * the static inflate and bind methods create the layout or wrap an existing one.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowModel;

import moe.renbezo.network.BR;

public class FragmentEditShowInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression are looked up by id and placed at
        // indices 9 to 12 of the array from mapBindings, after the tagged bound views at 0 to 8.
        sViewsWithIds.put(R.id.root_relative, 9);
        sViewsWithIds.put(R.id.delete_img, 10);
        sViewsWithIds.put(R.id.upload_img, 11);
        sViewsWithIds.put(R.id.lessons_recycler_view, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView addLesson1;
    @NonNull
    public final android.widget.TextView addLesson2;
    @NonNull
    public final android.widget.ImageButton deleteImg;
    @NonNull
    public final android.widget.TextView descCountTxt;
    @NonNull
    public final android.support.v7.widget.RecyclerView lessonsRecyclerView;
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootScroll;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.RelativeLayout rootRelative;
    @NonNull
    public final android.widget.TextView titleCountTxt;
    @NonNull
    public final android.widget.ImageView uploadImg;
    // variables
    @Nullable
    private Boolean mNeedLesson;
    /**
     * The model on screen may be null: texts are then cleared, both counters show "0", and text
     * the user types is not stored anywhere.
     */
    @Nullable
    private ShowModel mInfo;
    /**
     * Runs after the mobile EditText (mboundView1) changes and copies its text into the model's
     * mobile; with no model the edit is dropped. It is attached as that field's after-change
     * watcher only during a full rebind.
     */
    private android.databinding.InverseBindingListener mobileChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.mobile
            //         is info.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.quataro.zaoshengbao.bean.ShowModel info = mInfo;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {



                info.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as mobileChanged, but from the title EditText (mboundView2) into the model's
     * title.
     */
    private android.databinding.InverseBindingListener titleChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.title
            //         is info.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.quataro.zaoshengbao.bean.ShowModel info = mInfo;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {



                info.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back again, from the description EditText (mboundView4) into the model's desc.
     */
    private android.databinding.InverseBindingListener descChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.desc
            //         is info.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.quataro.zaoshengbao.bean.ShowModel info = mInfo;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {



                info.setDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The base receives 1 as the count of observed objects, which matches the single slot 0 that
     * setInfo registers. mapBindings walks root and fills 13 slots. Bound views have their tags
     * cleared after lookup, while the four id-only views keep theirs. invalidateAll at the end
     * schedules the first bind.
     */
    public FragmentEditShowInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addLesson1 = (android.widget.TextView) bindings[7];
        this.addLesson1.setTag(null);
        this.addLesson2 = (android.widget.TextView) bindings[8];
        this.addLesson2.setTag(null);
        this.deleteImg = (android.widget.ImageButton) bindings[10];
        this.descCountTxt = (android.widget.TextView) bindings[5];
        this.descCountTxt.setTag(null);
        this.lessonsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.rootScroll = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rootRelative = (android.widget.RelativeLayout) bindings[9];
        this.titleCountTxt = (android.widget.TextView) bindings[3];
        this.titleCountTxt.setTag(null);
        this.uploadImg = (android.widget.ImageView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x40, not ORed. Every mask that tests the variable bits
        // contains 0x40, so the next pass recomputes everything. That pass also sets the constant
        // texts and the text watchers, which only this bit triggers.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view is still out of date with respect to the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails on the cast with ClassCastException.
        if (BR.info == variableId) {
            setInfo((com.quataro.zaoshengbao.bean.ShowModel) variable);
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
        // Moves the listener in slot 0 from the previous model to Info, or drops it for null, so
        // later property changes of this model arrive in onFieldChange.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 lies in masks 0x61, 0x51, 0x45 and 0x49, so a new model refreshes every
            // info-derived view.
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
        // needLesson is not observed. It only drives the lesson block through bit 0x2 in mask
        // 0x42, so it must be set again for a change to show.
        this.mNeedLesson = NeedLesson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.needLesson);
        super.requestRebind();
    }
    @Nullable
    public Boolean getNeedLesson() {
        return mNeedLesson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the ShowModel registered in setInfo, exists; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.quataro.zaoshengbao.bean.ShowModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed ShowModel property to its own bit so that only the dependent views update.
     * For example, a title change sets 0x8, which matches mask 0x49 (title text and title counter)
     * and no other mask. Returning true tells the base that a rebind is needed, and an unknown
     * property returns false.
     */
    private boolean onChangeInfo(ShowModel Info, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // mobile
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // desc
        else if (fieldId == BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // lesson
        else if (fieldId == BR.lesson) {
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
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoTitleLength = 0;
        java.util.List<com.quataro.zaoshengbao.bean.LessonModel> infoLesson = null;
        boolean infoLessonEmpty = false;
        int addLesson2Visibility = 0;
        int infoLessonSize = 0;
        int addLesson1Visibility = 0;
        int boundView6Visibility = 0;
        java.lang.String descCount = null;
        java.lang.String infoDescGet = null;
        java.lang.String infoMobileGet = null;
        java.lang.String titleCount = null;
        com.quataro.zaoshengbao.bean.ShowModel info = mInfo;
        java.lang.String infoTitleGet = null;
        int infoDescLength = 0;
        java.lang.Boolean needLesson = mNeedLesson;
        boolean infoLessonAtLeastTwo = false;

        // 0x7d combines every info bit (0x1, 0x4, 0x8, 0x10, 0x20) with 0x40, so the model is read
        // only when something about it may have changed.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Lesson list: a null model or null list counts as zero lessons. The first add-lesson
            // button shows only with no lessons; size 0 gives VISIBLE, and size 1 or more gives
            // GONE.
            if ((dirtyFlags & 0x61L) != 0) {
                if (info != null) {
                    // read info.lesson
                    infoLesson = info.getLesson();
                }
                if (infoLesson != null) {
                    // read info.lesson.size()
                    infoLessonSize = infoLesson.size();
                }
                // read info.lesson.size() != 0
                boolean infoLessonNotEmpty = (infoLessonSize) != (0);
                // read info.lesson.size() >= 2
                infoLessonAtLeastTwo = (infoLessonSize) >= (2);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (infoLessonNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Fewer than two lessons sets local bit 0x200, which later gates the emptiness
                // check.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (infoLessonAtLeastTwo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read info.lesson.size() != 0 ? View.GONE : View.VISIBLE
                addLesson1Visibility = (infoLessonNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Description counter: a null model or null desc gives length 0 and so "0". For
            // example, desc "abc" yields "3".
            if ((dirtyFlags & 0x51L) != 0) {
                if (info != null) {
                    // read info.desc
                    infoDescGet = info.getDesc();
                }
                if (infoDescGet != null) {
                    // read info.desc.length()
                    infoDescLength = infoDescGet.length();
                }
                // read String.valueOf(info.desc.length())
                descCount = java.lang.String.valueOf(infoDescLength);
            }
            // Mobile is read only when a model is present; otherwise it stays null and the field
            // is cleared.
            if ((dirtyFlags & 0x45L) != 0 && info != null) {
                // read info.mobile
                infoMobileGet = info.getMobile();
            }
            // Title counter works like the description one. A title "Hi" yields "2", and a null
            // title yields "0".
            if ((dirtyFlags & 0x49L) != 0) {
                if (info != null) {
                    // read info.title
                    infoTitleGet = info.getTitle();
                }
                if (infoTitleGet != null) {
                    // read info.title.length()
                    infoTitleLength = infoTitleGet.length();
                }
                // read String.valueOf(info.title.length())
                titleCount = java.lang.String.valueOf(infoTitleLength);
            }
        }
        // safeUnbox turns a null needLesson into false, so the lesson block (mboundView6) stays
        // hidden until true is set.
        if ((dirtyFlags & 0x42L) != 0) {
            // read safeUnbox(needLesson)
            boolean needLessonValue = DynamicUtil.safeUnbox(needLesson);
            if ((dirtyFlags & 0x42L) != 0) {
                if (needLessonValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read needLesson ? View.VISIBLE : View.GONE
            boundView6Visibility = (needLessonValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Evaluated only when there are fewer than two lessons, because with two or more the
        // condition below is already true without it.
        if ((dirtyFlags & 0x200L) != 0) {
            // read info.lesson.size() == 0, only needed when fewer than two lessons
            infoLessonEmpty = (infoLessonSize) == (0);
        }
        // The second add-lesson button is visible only for exactly one lesson. Size 0 makes empty
        // true, giving GONE; size 1 gives VISIBLE; size 2 or more gives GONE.
        if ((dirtyFlags & 0x61L) != 0) {
            // read info.lesson.size() >= 2 ? true : info.lesson.size() == 0
            boolean hideAddLesson2 = (infoLessonAtLeastTwo) ? (true) : (infoLessonEmpty);
            if ((dirtyFlags & 0x61L) != 0) {
                if (hideAddLesson2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            addLesson2Visibility = (hideAddLesson2) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Constant parts run only on a full rebind (0x40). Both buttons get "+" followed by the
        // add_lesson string, and each EditText gets its write-back watcher, so model changes alone
        // never re-attach the watchers.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addLesson1, ("+") + (((this.addLesson1.getResources().getString(R.string.add_lesson)))));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addLesson2, ("+") + (((this.addLesson2.getResources().getString(R.string.add_lesson)))));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descChanged);
        }
        // Both visibilities were computed under the same 0x61 mask, so they are always applied
        // together.
        if ((dirtyFlags & 0x61L) != 0) {
            this.addLesson1.setVisibility(addLesson1Visibility);
            this.addLesson2.setVisibility(addLesson2Visibility);
        }
        // Writing an edited value back into its EditText does not loop, because the library's
        // setText leaves a TextView alone when its current text already equals the value.
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descCountTxt, descCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoDescGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoMobileGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleCountTxt, titleCount);
        }
        // Applies the lesson block visibility computed from needLesson.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView6.setVisibility(boundView6Visibility);
        }
    }
    @NonNull
    public static FragmentEditShowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with a parent delegates to DataBindingUtil, which creates this binding for the
        // layout; attachToRoot decides whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEditShowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEditShowInfoBinding>inflate(inflater, R.layout.fragment_edit_show_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEditShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEditShowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then binds the result.
        return bind(inflater.inflate(R.layout.fragment_edit_show_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEditShowInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEditShowInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for fragment_edit_show_info. Any other view,
        // including one with no tag, throws RuntimeException before anything is bound.
        if (!"layout/fragment_edit_show_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditShowInfoBinding(bindingComponent, view);
    }
}
