/*
 * Keeps the like state of one news item as a string: "0" none, "1" liked, "2" disliked. start
 * reads it from the server. Each click sends the next state, and only a successful reply passes
 * through setLikeView, which stores it and updates both buttons. A failed request leaves the
 * stored state and the buttons unchanged.
 */
package com.quataro.zaoshengbao.known;

import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.KnownModel;
import com.quataro.zaoshengbao.bean.LikeCheckModel;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

class KnownDetailPresenter implements KnownDetailContract.Presenter {
    @NonNull
    private KnownDetailContract.View mView;
    @NonNull
    private KnownModel mModel;


    /**
     * Assumed to be "0" until the reply to start arrives, so a click before then acts as if
     * nothing were chosen.
     */
    private String likeStatus = "0";

    KnownDetailPresenter(KnownDetailContract.View view, @NonNull KnownModel model) {
        this.mView = view;
        this.mModel = model;
        mView.setPresenter(this);
    }

    @Override
    public void likeClick() {
        // From "1" a like tap sends "0" to clear it; from "0" or "2" it sends "1", so a disliked
        // item becomes liked in a single request.
        switch (likeStatus) {
            case "1":
                sendLikeStatus("0");
                break;
            default:
                sendLikeStatus("1");
                break;
        }
    }

    @Override
    public void dislikeClick() {
        // Mirror of likeClick: from "2" it clears to "0", otherwise it sends "2".
        switch (likeStatus) {
            case "2":
                sendLikeStatus("0");
                break;
            default:
                sendLikeStatus("2");
                break;
        }
    }

    private void sendLikeStatus(final String status) {
        // Dismissed in onNext or onError; onCompleted does nothing.
        mView.showProgressDialog();
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.known.class)
                .setLike(RetrofitApi.cateID, mModel.getNewsId(), status)
                .compose(RetrofitNetwork.<BaseBean>preHandle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.dismissProgressDialog();
                        // status is the value captured when the request was sent, so the view
                        // shows what the server accepted.
                        setLikeView(status);
                    }
                });
    }

    @Override
    public void start() {
        // No progress dialog here; a failure only shows the message and leaves likeStatus at "0".
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.known.class)
                .getLike(RetrofitApi.cateID, mModel.getNewsId())
                .compose(RetrofitNetwork.<LikeCheckModel>preHandle())
                .subscribe(new Subscriber<LikeCheckModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(LikeCheckModel likeCheckModel) {
                        // The type field of the response data is the stored like state.
                        setLikeView(likeCheckModel.getData().getType());
                    }
                });
    }


    private void setLikeView(String status) {
        // Stored before the switch, so a value other than "0", "1" or "2" is kept without touching
        // the buttons; a later like tap then falls to default and sends "1".
        likeStatus = status;
        switch (status) {
            case "0":
                mView.setLikeStatue(false);
                mView.setDislikeStatue(false);
                break;
            case "1":
                mView.setLikeStatue(true);
                mView.setDislikeStatue(false);
                break;
            case "2":
                mView.setLikeStatue(false);
                mView.setDislikeStatue(true);
                break;
        }
    }
}
