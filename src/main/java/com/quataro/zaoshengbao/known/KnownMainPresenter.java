/*
 * Loads numbered pages of KnownModel items from the known API and feeds them to the view. It
 * tracks the next page to fetch and whether more pages remain. start and getNextPage both request
 * mPage. A non-empty reply moves mPage on and appends the items, while an empty reply sets isMore
 * to false so later getNextPage calls do nothing. A progress dialog is shown for each request and
 * dismissed on the reply or the error.
 */
package com.quataro.zaoshengbao.known;

import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.bean.KnownListBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

class KnownMainPresenter implements KnownMainFragmentContract.Presenter {
    @NonNull
    private KnownMainFragmentContract.View mView;

    /**
     * The next page to request, starting at 1.
     */
    private int mPage = 1;
    private boolean isMore = true;

    KnownMainPresenter(KnownMainFragmentContract.View view) {
        mView = view;
        mView.setPresenter(this);

        mPage = 1;
        isMore = true;
    }

    @Override
    public void start() {
        getPage(mPage);
    }

    @Override
    public void getNextPage() {
        if (isMore) {
            getPage(mPage);
        }
    }

    private void getPage(final int thisPage) {
        mView.showProgressDialog();
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.known.class)
                .getKnownList(String.valueOf(thisPage))
                .compose(RetrofitNetwork.<KnownListBean>preHandle())
                .subscribe(new Subscriber<KnownListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves mPage and isMore as they were, so the next getNextPage
                        // asks for the same page again.
                        mView.showMessage(e.getMessage());
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(KnownListBean knownListBean) {
                        if (knownListBean.getData().getLists().size() == 0) {
                            isMore = false;
                        } else {
                            // The next page is derived from the page this reply answers. For
                            // example, a reply to page 3 sets mPage to 4.
                            mPage = thisPage + 1;
                            mView.addList(knownListBean.getData().getLists());
                        }
                        mView.dismissProgressDialog();
                    }
                });
    }
}
