/*
 * Shows the list of published shows and acts on the gestures that ExhibitionListAdapter reports.
 * ViewFound wraps that adapter in a StatusRecyclerViewAdapter. It then either loads the list from
 * the server through doStart or, when needBack is set, closes the fragment after a short delay.
 * Edit, clue and delete each branch on templateFunc: "2" selects the event screens and event
 * endpoint, and any other value selects the template ones. Delete asks for confirmation, shows a
 * progress dialog, and removes the row locally only after the server answers.
 */
package com.quataro.zaoshengbao.exhibition;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.ExhibitionListBean;
import com.quataro.zaoshengbao.bean.ShareModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.completeInfo.EditShowInfoFragment;
import com.quataro.zaoshengbao.databinding.FragmentExhibitionListBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.ShareBottomSheet;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ExhibitionListFragment extends BaseFragment implements ExhibitionListAdapter.ClickListener {
    private FragmentExhibitionListBinding mBinding;

    /**
     * Wraps the row adapter; it receives the whole list after loading and single removals after
     * deletion.
     */
    private StatusRecyclerViewAdapter<ShowModel> mAdapter;
    /**
     * Set by getNewInstance(boolean), which also puts it in the arguments for a recreated fragment.
     * When it is true the fragment closes itself instead of loading the list.
     */
    private boolean needBack = false;

    public static ExhibitionListFragment getNewInstance() {
        return getNewInstance(false);
    }

    public static ExhibitionListFragment getNewInstance(boolean needBack) {
        ExhibitionListFragment fragment = new ExhibitionListFragment();

        fragment.needBack = needBack;
        Bundle args = new Bundle();
        args.putBoolean("needBack", needBack);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system starts with the field at false, so the flag is read
        // back from the arguments here.
        if (getArguments() != null) needBack = getArguments().getBoolean("needBack");
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        ExhibitionListAdapter adapter = new ExhibitionListAdapter(this);
        mAdapter = new StatusRecyclerViewAdapter<>(adapter, mContext);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);

        if (needBack) {
            // The close runs 100 ms later on the main thread. isAdded skips it if the fragment is
            // no longer attached by then.
            Observable.just("1").delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    if (isAdded()) {
                        onBackPressedSupport();
                    }
                }
            });
        } else {
            doStart();
        }
    }

    private void doStart() {
        // Fetches the show list; both requests in this class go through RetrofitNetwork.preHandle
        // before subscribing. On error only the message is shown, and the list keeps whatever it
        // held.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class).getShowList()
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<ExhibitionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ExhibitionListBean exhibitionListBean) {
                        setExhibitionListBean(exhibitionListBean);
                    }
                });
    }

    private void setExhibitionListBean(ExhibitionListBean exhibitionListBean) {
        // Replaces the adapter's rows with the lists held in the response's data.
        mAdapter.setList(exhibitionListBean.getData().getLists());
    }

    @Override
    public void edit(ShowModel showModel) {
        // Rows with templateFunc "2" cannot be edited from here; tapping them does nothing.
        if (!"2".equals(showModel.getTemplateFunc())) {
            Analytics.addEvent("历史发布编辑");
            replaceFragment(EditShowInfoFragment.getNewInstance(showModel), true);
        }
    }

    @Override
    public void share(ShareModel shareModel) {
        Analytics.addEvent("历史发布分享");

        // The share sheet is built on the hosting activity, not on this fragment's context.
        ShareBottomSheet.getNewInstance(_mActivity).ShareWeb(shareModel);
    }

    @Override
    public void delete(final ShowModel showModel) {
        // Deletion starts only from the OK button; the cancel button just closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("确认删除此项目么?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDelete(showModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void toClue(ShowModel showModel) {
        // Example: a row with templateFunc "2" opens EventClueListFragment, while "1", null or any
        // other value opens TemplateClueListFragment. Both receive the show id and title.
        if ("2".equals(showModel.getTemplateFunc())) {
            replaceFragment(EventClueListFragment.getNewInstance(showModel.getShowId(), showModel.getTitle()), true);
        } else {
            replaceFragment(TemplateClueListFragment.getNewInstance(showModel.getShowId(), showModel.getTitle()), true);
        }
    }

    private void doDelete(final ShowModel showModel) {
        showProgressDialog();

        Observable<BaseBean> observable;

        if ("2".equals(showModel.getTemplateFunc())) {
            // Both endpoints receive the same second argument, "1"; only the API interface differs
            // by templateFunc.
            observable = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.event.class).deleteEvent(showModel.getShowId(), "1");
        } else {
            observable = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class).deleteShow(showModel.getShowId(), "1");
        }

        observable.compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        // The dialog is closed on error as well as in onNext, so a failed request
                        // does not leave it showing.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        dismissProgressDialog();
                        // Removes this exact model from the adapter without reloading the list
                        // from the server.
                        mAdapter.deleteItem(showModel);
                    }
                });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.history_publish);
    }
}
