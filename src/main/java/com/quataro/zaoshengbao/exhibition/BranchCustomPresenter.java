/*
 * Loads the exhibition home data and controls navigation to the custom list. The constructor
 * registers the presenter with the view. start fetches the data through Retrofit behind a progress
 * dialog, caches the response in mMainBean and pushes its data to the view through setBean.
 * toCustomList relies on that cache; with no cache it reports an error and fetches again.
 */
package com.quataro.zaoshengbao.exhibition;

import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.bean.ExhibitionMainBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

class BranchCustomPresenter implements BranchCustomContract.Presenter {

    @NonNull
    private BranchCustomContract.View mView;

    /**
     * Null until the first successful response, and toCustomList reads null as "not loaded".
     */
    private ExhibitionMainBean mMainBean;

    public BranchCustomPresenter(@NonNull BranchCustomContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void toCustomList() {
        // A tap before the data has loaded shows an error message and starts a new fetch instead
        // of navigating.
        if (mMainBean == null) {
            mView.showMessage("出现错误,请稍后重试");
            getMainBean();
        } else {
            // Navigation happens unless showNum is exactly the string "0". A null showNum also
            // navigates, because "0".equals(null) is false.
            if (!"0".equals(mMainBean.getData().getShowStatic().getShowNum()))
                mView.toCustomList();
        }
    }

    private void getMainBean() {
        mView.showProgressDialog();

        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class)
                .getShowHome()
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<ExhibitionMainBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also dismisses the dialog and leaves mMainBean as it was,
                        // so a later toCustomList can retry.
                        mView.showMessage(e.getMessage());
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(ExhibitionMainBean exhibitionMainBean) {
                        mView.dismissProgressDialog();
                        mMainBean = exhibitionMainBean;
                        mView.setBean(exhibitionMainBean.getData());
                    }
                });
    }

    @Override
    public void start() {
        getMainBean();
    }
}
