/*
 * Presenter for the event editor: it keeps the ShowModel, loads the template's default title and
 * rule on start, and uploads the model through EditInteractor. The view must call setShowModel
 * before start, because start reads the template ID. Validation and upload results are reported
 * through the view, and a successful upload passes the resulting ShareModel to the view's share
 * method.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quataro.zaoshengbao.bean.EventTemplateInfoBean;
import com.quataro.zaoshengbao.bean.ShareModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

class EditEventPresenter implements EditEventInfoContract.Presenter {

    @NonNull
    private EditEventInfoContract.View mView;

    private ShowModel mShowInfo;

    /**
     * Registering with the view in the constructor means creating the presenter is enough to
     * connect both sides.
     */
    public EditEventPresenter(@NonNull EditEventInfoContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void setShowModel(@NonNull ShowModel showModel) {
        mShowInfo = showModel;
        mView.setShowInfo(mShowInfo);
    }

    @Override
    public Bundle saveInfoToBundle(String argName) {
        return EditInteractor.saveInfoToBundle(argName, mShowInfo);
    }

    @Override
    public void start() {
        EditInteractor.needCompleteInfo(mView);

        mView.showProgressDialog();

        RetrofitNetwork.getInstance()
                .retrofit
                .create(RetrofitApi.event.class)
                .getEventInfo(mShowInfo.getTempletId())
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<EventTemplateInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressDialog();
                        mView.showMessage(e);
                    }

                    @Override
                    public void onNext(EventTemplateInfoBean eventTemplateInfoBean) {
                        mView.dismissProgressDialog();
                        EventTemplateInfoBean.DataEntity.ActEntity actEntity = eventTemplateInfoBean.getData().getAct();

                        // Server values fill only empty fields, so a title or rule already in the
                        // model is kept.
                        if (TextUtils.isEmpty(mShowInfo.getTitle())) {
                            mShowInfo.setTitle(actEntity.getTitle());
                        }

                        if (TextUtils.isEmpty(mShowInfo.getRule())) {
                            // The act entity's getRole value becomes the model's rule.
                            mShowInfo.setRule(actEntity.getRole());
                        }
                    }
                });
    }

    @Override
    public boolean checkInfo() {
        return EditInteractor.checkInfo(mShowInfo, mView);
    }

    @Override
    public void upload() {
        // Checking again here stops a direct call from uploading an incomplete model.
        if (!EditInteractor.checkInfo(mShowInfo, mView)) {
            return;
        }

        // The dialog is dismissed in both onError and onNext, because onCompleted does nothing.
        mView.showProgressDialog();
        EditInteractor.uploadEvent(mShowInfo)
                .subscribe(new Subscriber<ShareModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressDialog();
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ShareModel shareModel) {
                        mView.dismissProgressDialog();
                        // The fragment stores this model, which switches its menu and back
                        // handling to their post-upload behaviour.
                        mView.share(shareModel);
                    }
                });
    }
}
