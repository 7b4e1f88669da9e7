/*
 * Presenter for the clue list page. It keeps the selected filter (0 for none, 1 to 4 for the
 * buttons), maps it to a level ID and loads the matching clue list from the server. start loads
 * the unfiltered list, and each clickStatue toggles the selection, updates the buttons and
 * reloads. The latest response is kept in mBean, whose stat decides whether filter taps are
 * accepted.
 */
package com.quataro.zaoshengbao.clue;

import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.bean.ClueDatedListBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

class ClueMainNewPresenter implements ClueMainNewFragmentContract.Presenter {
    @NonNull
    private ClueMainNewFragmentContract.View mView;
    private ClueDatedListBean mBean;
    private int selectedPosition = 0;

    ClueMainNewPresenter(@NonNull ClueMainNewFragmentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void clickStatue(int position) {
        // Taps are accepted before any list has loaded, and afterwards only when the latest stat
        // reports hasCrm.
        if (mBean == null || mBean.getData().getStat().hasCrm()) {
            int last = selectedPosition;
            // Tapping the selected filter again clears it: with 2 selected, a tap on 2 gives 0,
            // the view clears button 2, and the unfiltered list loads.
            if (selectedPosition == position) {
                selectedPosition = 0;
            } else {
                selectedPosition = position;
            }
            mView.setSelectStatue(selectedPosition, last);
            getClueList(selectedPosition);
        }
    }

    @Override
    public void start() {
        getClueList(selectedPosition);
    }

    private void getClueList(final int position) {
        // The default "-1" covers position 0 and any value outside 1 to 4; e.g. position 4 sends
        // "100".
        String levelID = "-1";
        switch (position) {
            case 1:
                levelID = "0";
                break;
            case 2:
                levelID = "1";
                break;
            case 3:
                levelID = "2";
                break;
            case 4:
                levelID = "100";
                break;
        }
        mView.showProgressDialog();
        RetrofitNetwork
                .getInstance()
                .retrofit
                .create(RetrofitApi.manage.class)
                .getLevelClueList(levelID)
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<ClueDatedListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e);
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(ClueDatedListBean clueListBean) {
                        // Replaced on every response, so the hasCrm check uses the last list
                        // loaded.
                        mBean = clueListBean;
                        mView.dismissProgressDialog();
                        // Status is shown only for the unfiltered list.
                        mView.setClueList(clueListBean, position == 0);
                    }
                });
    }
}
