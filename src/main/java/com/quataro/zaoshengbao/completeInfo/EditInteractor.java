/*
 * Static helpers for the show-editing screen that work directly on a ShowModel and report problems
 * through an EditContract.View. checkInfo is the validation gate: preView only calls
 * view.toPreView after it passes. needCompleteInfo reads the institution details saved in shared
 * preferences and sends the user to fill them in when either one is missing. uploadEvent builds
 * the create or update request and reduces the server reply to its ShareModel.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.ApplicationEx;
import com.quataro.zaoshengbao.bean.AddShowBean;
import com.quataro.zaoshengbao.bean.LessonModel;
import com.quataro.zaoshengbao.bean.ShareModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.bean.ShowTemplateModel;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Observable;
import rx.functions.Func1;

class EditInteractor {
    /**
     * Copies the template's ID and function code onto the show. Editing rules later branch on the
     * function code: "2" drops the image requirement and demands a rule, and "1" turns on lessons
     * in the fragment.
     */
    static void template(ShowModel showInfo, ShowTemplateModel template) {
        showInfo.setTempletId(template.getTempletID());
        showInfo.setTemplateFunc(template.getFunction());
    }

    /**
     * 检查完毕所有信息
     */
    static boolean checkInfo(ShowModel showInfo, EditContract.View view) {
        if (TextUtils.isEmpty(showInfo.getMobile())) {
            view.showMessage("请填写联系方式");
            return false;
        }
        if (TextUtils.isEmpty(showInfo.getTitle())) {
            view.showMessage("请填写标题");
            return false;
        }
        // The image is optional only when the template function is exactly "2". A null function
        // code still requires a logo.
        if (TextUtils.isEmpty(showInfo.getLogo())
                && !"2".equals(showInfo.getTemplateFunc())) {
            view.showMessage("请选择图片");
            return false;
        }
        if (TextUtils.isEmpty(showInfo.getDesc())) {
            view.showMessage("请填写详情描述");
            return false;
        }
        if ("2".equals(showInfo.getTemplateFunc())
                && TextUtils.isEmpty(showInfo.getRule())) {
            view.showMessage("请填写规则");
            return false;
        }

        //通过lesson来检查
        if (showInfo.getLesson() != null && showInfo.getLesson().size() > 0) {
            for (LessonModel lesson :
                    showInfo.getLesson()) {
                if (TextUtils.isEmpty(lesson.getLessonName())) {
                    view.showMessage("请填写课程详情");
                    return false;
                }
                if (TextUtils.isEmpty(lesson.getOriginalPrice())) {
                    view.showMessage("请填写原价");
                    return false;
                }
                if (TextUtils.isEmpty(lesson.getNowPrice())) {
                    view.showMessage("请填写折扣价");
                    return false;
                }
                if (TextUtils.isEmpty(lesson.getStartDate())) {
                    view.showMessage("请填写开课时间");
                    return false;
                }
            }
        }

        return true;
    }

    static void preView(ShowModel showInfo, EditContract.View view) {
        if (checkInfo(showInfo, view)) {
            view.toPreView(showInfo);
        }
    }

    static Bundle saveInfoToBundle(String argName, ShowModel showInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(argName, showInfo);
        return bundle;
    }

    static void needCompleteInfo(EditContract.View view) {
        // The file and key names come from CompleteInfoFragment, so both screens must keep using
        // the same constants. A missing key reads as "", which counts as empty.
        SharedPreferences sharedPreferences = ApplicationEx
                .getInstance()
                .getSharedPreferences(CompleteInfoFragment.SHARE_PREFENCE_FILE, Context.MODE_PRIVATE);

        String location = sharedPreferences.getString(CompleteInfoFragment.SHARE_PREFENCE_LOCATION, "");
        String branchName = sharedPreferences.getString(CompleteInfoFragment.SHARE_PREFENCE_BRANCH_NAME, "");

        // Only triggers navigation. When both values are present nothing happens and the caller
        // stays on the current screen.
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(branchName)) {
            view.toCompleteInfo();
        }
    }

    static Observable<ShareModel> uploadEvent(ShowModel showModel) {
        Observable<AddShowBean> observable;
        // An empty or null show ID means the show has never been saved, so it is created.
        // Otherwise the existing show is updated. Only the create path records an analytics event.
        if (TextUtils.isEmpty(showModel.getShowId())) {
            //无ID,新建
            Analytics.addEvent("机构定制发布");
            observable = RetrofitNetwork.getInstance()
                    .retrofit.create(RetrofitApi.event.class)
                    .addEvent(showModel.getTempletId(), showModel.getTitle(), showModel.getMobile(),
                            showModel.getDesc(), showModel.getRule());
        } else {
            //有ID,修改
            observable = RetrofitNetwork.getInstance()
                    .retrofit.create(RetrofitApi.event.class)
                    .updateEvent(showModel.getShowId(), showModel.getTempletId(), showModel.getTitle(),
                            showModel.getMobile(), showModel.getDesc(), showModel.getRule());
        }
        // preHandle runs first, then the map keeps only data.share from the reply. Nothing is
        // requested until someone subscribes to the returned Observable.
        return observable
                .compose(RetrofitNetwork.preHandle())
                .map(new Func1<AddShowBean, ShareModel>() {
                    @Override
                    public ShareModel call(AddShowBean addShowBean) {
                        return addShowBean.getData().getShare();
                    }
                })
                ;
    }
}
