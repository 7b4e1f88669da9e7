/*
 * Clue list page inside the clue tab. It shows dated clue lists with a total counter and four
 * filter buttons, and opens a clue's detail page when a row is tapped. ViewFound creates
 * ClueMainNewPresenter, which registers itself through setPresenter, then starts it and wires up
 * the list and buttons. Taps go to the presenter as filter positions 1 to 4, and the presenter
 * answers through setSelectStatue and setClueList. Detail pages open through mPageChange, which
 * PagerAdapter sets, and QR scanning is handed to MainActivity.
 */
package com.quataro.zaoshengbao.clue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueDatedListBean;
import com.quataro.zaoshengbao.bean.ClueDatedListModel;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.clueDetail.ClueDetailFragment;
import com.quataro.zaoshengbao.databinding.FragmentClueMainNewBinding;
import com.quataro.zaoshengbao.utils.DrawNumber;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import rx.functions.Action1;

public class ClueMainNewFragment extends BaseFragment implements ClueMainNewFragmentContract.View, ClueDatedListAdapter.OnClick {
    private FragmentClueMainNewBinding mBinding;
    private ClueMainNewFragmentContract.Presenter mPresenter;
    private ClueDatedListAdapter mClueDatedListAdapter;
    /**
     * Wraps mClueDatedListAdapter; list data goes into this wrapper, while the show-status flag
     * goes to the inner adapter.
     */
    private StatusRecyclerViewAdapter<ClueDatedListModel> mAdapter;
    /**
     * Package-private so PagerAdapter can set it again on a restored instance.
     */
    PageChange mPageChange;

    /**
     * The callback is kept in this field; PagerAdapter hands it again to a recreated fragment.
     */
    public static ClueMainNewFragment getNewInstance(PageChange pageChange) {
        ClueMainNewFragment fragment = new ClueMainNewFragment();
        fragment.mPageChange = pageChange;
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_main_new, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The constructor calls setPresenter, which fills mPresenter before the next line uses it.
        new ClueMainNewPresenter(this);
        mPresenter.start();
        mClueDatedListAdapter = new ClueDatedListAdapter(this);
        mAdapter = new StatusRecyclerViewAdapter<>(mClueDatedListAdapter, mContext);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Each of the four layouts sends its own position, and throttleFirst drops repeat taps
        // within 200 ms.
        RxView.clicks(mBinding.selectLayout1).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.clickStatue(1);
            }
        });
        RxView.clicks(mBinding.selectLayout2).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.clickStatue(2);
            }
        });
        RxView.clicks(mBinding.selectLayout3).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.clickStatue(3);
            }
        });
        RxView.clicks(mBinding.selectLayout4).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.clickStatue(4);
            }
        });
        //扫描二维码
        RxView.clicks(mBinding.toCrmLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toScanQrCode();
            }
        });
    }

    /**
     * Casts the host activity, so this page must be hosted by MainActivity.
     */
    private void toScanQrCode() {
        ((MainActivity) _mActivity).toScanQrCode();
    }

    /**
     * Empty overrides of the BaseFragment bottom-bar hooks.
     */
    @Override
    protected void hideBottomBar() {

    }

    @Override
    protected void showBottomBar() {

    }

    @Override
    protected String getTitle() {
        return "地推";
    }

    @Override
    public void setMainNumber(String number) {
        // Falls back to 0 when the text isn't a whole number, and parseInt also throws
        // NumberFormatException for null; e.g. "12" draws 12, while "abc" or null draws 0.
        int num = 0;
        try {
            num = Integer.parseInt(number);
        } catch (NumberFormatException ignored) {

        }
        DrawNumber.doDraw(mBinding.clueNumberCount, num);
    }

    @Override
    public void setSelectStatue(int nowPosition, int lastPosition) {
        // Positions outside 1 to 4, such as 0 for no filter, match no case, so nothing is selected
        // or cleared for them; e.g. now 0 with last 2 only clears selectLayout2.
        switch (nowPosition) {
            case 1:
                mBinding.selectLayout1.setSelected(true);
                break;
            case 2:
                mBinding.selectLayout2.setSelected(true);
                break;
            case 3:
                mBinding.selectLayout3.setSelected(true);
                break;
            case 4:
                mBinding.selectLayout4.setSelected(true);
                break;
        }
        switch (lastPosition) {
            case 1:
                mBinding.selectLayout1.setSelected(false);
                break;
            case 2:
                mBinding.selectLayout2.setSelected(false);
                break;
            case 3:
                mBinding.selectLayout3.setSelected(false);
                break;
            case 4:
                mBinding.selectLayout4.setSelected(false);
                break;
        }
    }

    @Override
    public void setClueList(ClueDatedListBean clueDatedList, boolean showStatue) {
        // The response's stat object both binds to the layout and supplies the total shown in the
        // counter.
        mAdapter.setList(clueDatedList.getData().getLists());
        mBinding.setStat(clueDatedList.getData().getStat());
        setMainNumber(clueDatedList.getData().getStat().getTotal());
        // The presenter passes true only when no filter is selected.
        mClueDatedListAdapter.setShowStatue(showStatue);
    }

    @Override
    public void setPresenter(@NonNull ClueMainNewFragmentContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void clickClue(ClueModel clueModel) {
        // Goes through PagerAdapter to ClueTabFragment, which replaces the page with the detail
        // fragment.
        mPageChange.changePage(ClueDetailFragment.getNewInstance(clueModel));
    }

    public interface PageChange {
        void changePage(SupportFragment fragment);
    }
}
