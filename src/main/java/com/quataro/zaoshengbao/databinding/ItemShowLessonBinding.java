/*
 * Two-way binds a LessonModel to an editable lesson row. Five EditTexts show lessonName,
 * startDate, originalPrice, nowPrice and desc, and a TextView shows the length of desc. A delete
 * TextView is exposed by id but not bound. From model to view, setLesson registers the lesson as
 * observable slot 0 and sets bit 0x1, onChangeLesson maps each property id to its own bit, and
 * executeBindings rewrites only the views whose mask matches. From view to model, five
 * InverseBindingListeners are attached as text watchers on passes that follow invalidateAll; each
 * copies edited text into the matching setter when a lesson is set.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.LessonModel;

import moe.renbezo.network.BR;

public class ItemShowLessonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives the untagged delete view index 7 in the bindings array, after the seven tagged
        // views at indices 0 to 6, so mapBindings can locate it by its id.
        sViewsWithIds.put(R.id.delete, 7);
    }

    // views
    @NonNull
    public final TextView delete;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private LessonModel mLesson;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits mboundView1 and writes the text back into lessonName. If that
        // setter raises a lessonName change, onChangeLesson sets 0x2 and the next pass writes the
        // text into the same view.
        @Override
        public void onChange() {
            // Inverse of lesson.lessonName
            //         is lesson.setLessonName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // lesson != null
            boolean lessonJavaLangObjectNull = false;
            // lesson
            com.quataro.zaoshengbao.bean.LessonModel lesson = mLesson;


            // Edits made while no lesson is set are dropped.
            lessonJavaLangObjectNull = (lesson) != (null);
            if (lessonJavaLangObjectNull) {




                lesson.setLessonName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes edits in mboundView2 back into startDate, doing nothing when no lesson is set.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lesson.startDate
            //         is lesson.setStartDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // lesson != null
            boolean lessonJavaLangObjectNull = false;
            // lesson
            com.quataro.zaoshengbao.bean.LessonModel lesson = mLesson;


            lessonJavaLangObjectNull = (lesson) != (null);
            if (lessonJavaLangObjectNull) {




                lesson.setStartDate(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes edits in mboundView3 back into originalPrice as a String, unparsed, doing nothing
     * when no lesson is set.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lesson.originalPrice
            //         is lesson.setOriginalPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // lesson != null
            boolean lessonJavaLangObjectNull = false;
            // lesson
            com.quataro.zaoshengbao.bean.LessonModel lesson = mLesson;


            lessonJavaLangObjectNull = (lesson) != (null);
            if (lessonJavaLangObjectNull) {




                lesson.setOriginalPrice(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes edits in mboundView4 back into nowPrice as a String, doing nothing when no lesson is
     * set.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lesson.nowPrice
            //         is lesson.setNowPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // lesson != null
            boolean lessonJavaLangObjectNull = false;
            // lesson
            com.quataro.zaoshengbao.bean.LessonModel lesson = mLesson;


            lessonJavaLangObjectNull = (lesson) != (null);
            if (lessonJavaLangObjectNull) {




                lesson.setNowPrice(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes edits in mboundView5 back into desc, doing nothing when no lesson is set; the length
     * label updates only if desc raises a change.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lesson.desc
            //         is lesson.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // lesson != null
            boolean lessonJavaLangObjectNull = false;
            // lesson
            com.quataro.zaoshengbao.bean.LessonModel lesson = mLesson;


            lessonJavaLangObjectNull = (lesson) != (null);
            if (lessonJavaLangObjectNull) {




                lesson.setDesc(((java.lang.String) callbackArg_0));
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): lesson
        flag 1 (0x2L): lesson.lessonName
        flag 2 (0x4L): lesson.startDate
        flag 3 (0x8L): lesson.originalPrice
        flag 4 (0x10L): lesson.nowPrice
        flag 5 (0x20L): lesson.desc
        flag 6 (0x40L): null
    flag mapping end*/


    public ItemShowLessonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, used by setLesson for the lesson.
    super(bindingComponent, root, 1);
        // Allocates 8 entries: 0 to 6 come from binding tags and 7 comes from the id lookup in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // delete keeps its tag, unlike the others, because it was found by id rather than by a
        // binding tag.
        this.delete = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The initial invalidate is what attaches the five text watchers, so editing does not
        // reach the model until the first pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings (0x43, 0x45, 0x49, 0x51, 0x61 and
                // 0x40), so the next pass sets every text and attaches the watchers.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids; a value that is not a LessonModel makes the cast throw.
        if (BR.lesson == variableId) {
            setLesson((LessonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLesson(@Nullable LessonModel Lesson) {
        // Moves the change listener from the old lesson to the new one before storing it, so a
        // replaced lesson no longer marks this row dirty.
        updateRegistration(0, Lesson);
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lesson);
        super.requestRebind();
    }
    @Nullable
    public LessonModel getLesson() {
        return mLesson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLesson((LessonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLesson(LessonModel Lesson, int fieldId) {
        // A whole-object change sets 0x1, which every text mask includes, so all five fields and
        // the length are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.lessonName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.startDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.originalPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nowPrice) {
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
        // Other property ids are ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock lets changes raised during the pass, including
        // those written back by the watchers, schedule a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lessonLessonName = null;
        java.lang.String lessonDescJavaLangStringLength = null;
        java.lang.String lessonNowPrice = null;
        java.lang.String lessonStartDate = null;
        java.lang.String lessonDesc = null;
        java.lang.String lessonOriginalPrice = null;
        com.quataro.zaoshengbao.bean.LessonModel lesson = mLesson;
        int lessonDescJavaLangStringLengthInt = 0;

        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after a nowPrice change, dirtyFlags = 0x10. Here 0x10 & 0x43 is zero, so
            // lessonName is skipped; only the 0x51 block reads, and only mboundView4 is rewritten.
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (lesson != null) {
                        // read lesson.lessonName
                        lessonLessonName = lesson.getLessonName();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (lesson != null) {
                        // read lesson.nowPrice
                        lessonNowPrice = lesson.getNowPrice();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (lesson != null) {
                        // read lesson.startDate
                        lessonStartDate = lesson.getStartDate();
                    }
            }
            // desc and its length label share the 0x61 mask, so they always refresh together.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (lesson != null) {
                        // read lesson.desc
                        lessonDesc = lesson.getDesc();
                    }


                    // read lesson.desc != null ? lesson.desc.length() : 0
                    lessonDescJavaLangStringLengthInt = ((lessonDesc) != (null) ? (lessonDesc).length() : 0);


                    // read String.valueOf(lesson.desc != null ? lesson.desc.length() : 0)
                    lessonDescJavaLangStringLength = java.lang.String.valueOf(lessonDescJavaLangStringLengthInt);
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (lesson != null) {
                        // read lesson.originalPrice
                        lessonOriginalPrice = lesson.getOriginalPrice();
                    }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lessonLessonName);
        }
        // The watchers are attached only on invalidate passes, so ordinary property changes do not
        // re-install them.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the after-change listener is supplied; the three null callbacks add no other
            // handling.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lessonStartDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lessonOriginalPrice);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lessonNowPrice);
        }
        // mboundView6 gets the computed length string, not desc itself.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lessonDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lessonDescJavaLangStringLength);
        }
    }
    @NonNull
    public static ItemShowLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_show_lesson through DataBindingUtil, optionally attaching it to root.
        return DataBindingUtil.<ItemShowLessonBinding>inflate(inflater, R.layout.item_show_lesson, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates through bind.
        return bind(inflater.inflate(R.layout.item_show_lesson, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShowLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowLessonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as the item_show_lesson layout can be wrapped; any other view throws.
        if (!"layout/item_show_lesson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowLessonBinding(bindingComponent, view);
    }
}
