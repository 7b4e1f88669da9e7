/*
 * Editable, observable exhibition record used by Gson parsing, data-binding views and Java
 * serialization. Every setter and both lesson-list operations store the change first and then
 * notify the registry, so bound views update after each change. addALesson and removeLesson edit
 * the lesson list in place and report it as one BR.lesson change rather than one per item. The
 * registry is transient, so it is rebuilt on deserialization or lazily when a callback is added.
 */
package com.quataro.zaoshengbao.bean;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moe.renbezo.network.BR;

public class ShowModel implements Observable, Serializable {

    /**
     * The JSON key is "role" while the field and accessors say rule. Only this annotation links
     * them, so it must stay as written.
     */
    @SerializedName("role")
    private String rule;
    @SerializedName("branch_addr")
    private String branchAddr;
    @SerializedName("branch_title")
    private String branchTitle;
    @SerializedName("desc")
    private String desc;
    @SerializedName("logo")
    private String logo;
    /**
     * The JSON key uses the "templet" spelling while this field is named templateFunc; the
     * annotation keeps them linked.
     */
    @SerializedName("templet_function")
    private String templateFunc;
    @SerializedName("templet_id")
    private String templetId;
    @SerializedName("mem_num")
    private String memNum;
    @SerializedName("read_num")
    private String readNum;
    @SerializedName("show_id")
    private String showId;
    @SerializedName("share_logo")
    private String shareLogo;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("dated")
    private String dated;
    /**
     * Nested ShareModel object. Replacing it through setShare notifies BR.share, but edits made
     * inside the returned object do not notify through this class.
     */
    @SerializedName("share")
    private ShareModel share;
    /**
     * With no annotation, Gson reads this from a JSON key literally named "lesson". Its
     * LessonModel elements are observable themselves.
     */
    private List<LessonModel> lesson;
    @SerializedName("title")
    private String title;

    // Ids passed to notifyChange are the generated data binding property ids.
    private transient PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    @Bindable
    public ShareModel getShare() {
        return share;
    }

    public void setShare(ShareModel share) {
        this.share = share;
        pcr.notifyChange(this, BR.share);
    }

    @Bindable
    public List<LessonModel> getLesson() {
        return lesson;
    }

    /**
     * Replacing the whole list sends one notification. Callers that mutate the returned list
     * directly bypass notification.
     */
    public void setLesson(List<LessonModel> lesson) {
        this.lesson = lesson;
        pcr.notifyChange(this, BR.lesson);
    }

    /**
     * Creates the list on first use with room for five entries; that is an initial capacity, not a
     * limit. It then appends a blank LessonModel whose fields are all null and notifies BR.lesson
     * so bound lists redraw.
     */
    public void addALesson() {
        if (lesson == null) {
            lesson = new ArrayList<>(5);
        }
        lesson.add(new LessonModel());
        pcr.notifyChange(this, BR.lesson);
    }

    /**
     * Removes by index and then notifies. A null list makes this a silent no-op, but an index
     * outside 0 to size-1 throws IndexOutOfBoundsException. With three lessons, position 1 removes
     * the middle one and the last shifts down to index 1.
     */
    public void removeLesson(int position) {
        if (lesson != null) {
            lesson.remove(position);
            pcr.notifyChange(this, BR.lesson);
        }
    }

    @Bindable
    public String getTemplateFunc() {
        return templateFunc;
    }

    public void setTemplateFunc(String templateFunc) {
        this.templateFunc = templateFunc;
        pcr.notifyChange(this, BR.templateFunc);
    }

    @Bindable
    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
        pcr.notifyChange(this, BR.showId);
    }

    @Bindable
    public String getTempletId() {
        return templetId;
    }

    public void setTempletId(String templetId) {
        this.templetId = templetId;
        pcr.notifyChange(this, BR.templetId);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
        pcr.notifyChange(this, BR.logo);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        pcr.notifyChange(this, BR.mobile);
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        pcr.notifyChange(this, BR.desc);
    }

    @Bindable
    public String getBranchTitle() {
        return branchTitle;
    }

    public void setBranchTitle(String branchTitle) {
        this.branchTitle = branchTitle;
        pcr.notifyChange(this, BR.branchTitle);
    }

    @Bindable
    public String getBranchAddr() {
        return branchAddr;
    }

    public void setBranchAddr(String branchAddr) {
        this.branchAddr = branchAddr;
        pcr.notifyChange(this, BR.branchAddr);
    }

    @Bindable
    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
        pcr.notifyChange(this, BR.readNum);
    }

    @Bindable
    public String getMemNum() {
        return memNum;
    }

    public void setMemNum(String memNum) {
        this.memNum = memNum;
        pcr.notifyChange(this, BR.memNum);
    }

    @Bindable
    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
        pcr.notifyChange(this, BR.dated);
    }

    @Bindable
    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        pcr.notifyChange(this, BR.shareTitle);
    }

    @Bindable
    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
        pcr.notifyChange(this, BR.shareLogo);
    }

    @Bindable
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        pcr.notifyChange(this, BR.shareUrl);
    }

    @Bindable
    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
        pcr.notifyChange(this, BR.rule);
    }

    /**
     * Java deserialization leaves the transient registry null, so it is recreated here; the
     * setters and lesson changes can then notify before any callback is added.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        pcr = new PropertyChangeRegistry();
    }

    /**
     * A null registry is replaced before adding, so callbacks can be registered on any instance.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (pcr == null) {
            pcr = new PropertyChangeRegistry();
        }
        pcr.add(callback);
    }

    /**
     * The call is skipped when no registry exists, since nothing can be registered there.
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (pcr != null) {
            pcr.remove(callback);
        }
    }
}
