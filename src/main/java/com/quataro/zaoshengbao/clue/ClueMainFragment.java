/*
 * Builds the main screen, then starts the presenter. The screen has two status-aware card lists
 * (today's points and today's slaves), a set of click targets throttled to one event per second,
 * and a popup for picking a point. mPresenter is assigned only through setPresenter, so it must be
 * set before the mPresenter.start() call at the end of ViewFound and before any click handler
 * fires. The presenter sends data back through setHome and setMainNumber and requests navigation
 * through the to* methods. Each of these hands a new fragment to mPageChange, so all navigation
 * needs mPageChange to be set.
 */
package com.quataro.zaoshengbao.clue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.addClue.AddClueFragment;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.clueSummaryList.ClueSummaryListFragment;
import com.quataro.zaoshengbao.databinding.FragmentClueMainBinding;
import com.quataro.zaoshengbao.myPromoList.MyPromoListFragment;
import com.quataro.zaoshengbao.promoList.PromoListFragment;
import com.quataro.zaoshengbao.qr.SlaveQRCodeFragment;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;
import com.quataro.zaoshengbao.utils.DrawNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

import moe.renbezo.baseutils.utils.DateUtils;
import moe.renbezo.baseutils.utils.PXUtils;

import rx.functions.Action1;

public class ClueMainFragment extends BaseFragment implements ClueMainFragmentContract.View {

    /**
     * Set in getNewInstance, and by PagerAdapter again when the system has recreated the fragment.
     */
    PageChange mPageChange;

    public interface PageChange {
        void changePage(SupportFragment fragment);
    }

    /**
     * Read by the click handlers and by the start call in ViewFound; written only by setPresenter.
     */
    private ClueMainFragmentContract.Presenter mPresenter;

    /**
     * The promo wrapper is built with isSlave false and the slave wrapper with true, which decides
     * their status texts.
     */
    private CardListAdapterWrapper mPromoWrapper;
    private CardListAdapterWrapper mSlaveWrapper;

    private FragmentClueMainBinding mBinding;

    private ArrayAdapter<String> mAdapter;
    private ListPopupWindow mListPopupWindow;

    /**
     * Backing list of the popup's ArrayAdapter. setHome clears and refills this same object so the
     * adapter keeps seeing it.
     */
    private List<String> points = new ArrayList<>();


    public static ClueMainFragment getNewInstance(PageChange pageChange) {
        ClueMainFragment fragment = new ClueMainFragment();
        fragment.mPageChange = pageChange;
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "地推";
    }

    @Override
    protected void hideBottomBar() {

    }

    @Override
    protected void showBottomBar() {

    }


    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_main, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The created object is not stored here; mPresenter has to be set through setPresenter
        // before mPresenter.start() below.
        new ClueMainFragmentPresenter(this);

        PromoSlaveCardListAdapter promoAdapter = new PromoSlaveCardListAdapter();
        mPromoWrapper = new CardListAdapterWrapper(promoAdapter, mContext, false);
        mBinding.todayPromoList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.todayPromoList.setAdapter(mPromoWrapper);

        PromoSlaveCardListAdapter slaveAdapter = new PromoSlaveCardListAdapter();
        mSlaveWrapper = new CardListAdapterWrapper(slaveAdapter, mContext, true);
        mBinding.todaySlaveList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.todaySlaveList.setAdapter(mSlaveWrapper);

        //线索摘要
        RxView.clicks(mBinding.clueSummary).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the summary only when the shown count is not the literal "0", so a
                        // zero count makes the tap do nothing. The range passed runs from
                        // DateUtils.getUnixStart() to getPastDateString(0).
                        if (!"0".equals(mBinding.clueSummary.getText().toString()))
                            mPageChange.changePage(ClueSummaryListFragment.getNewInstance(DateUtils.getUnixStart(), DateUtils.getPastDateString(0)));
                    }
                });

        //添加地推点
        RxView.clicks(mBinding.addPromoView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Analytics.addEvent("今日地推点添加");
                        toAddPromo();
                    }
                });

        //开启二维码
        RxView.clicks(mBinding.toQrCodeView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getSlaveQRCode();
                        Analytics.addEvent("打开二维码添加兼职");
                    }
                });

        //展开所有地推点
        RxView.clicks(mBinding.showAllPromoLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toPromoList();
                    }
                });

        //展开所有在岗兼职
        RxView.clicks(mBinding.showAllSlaveLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toSlaveList();
                    }
                });

        //今日有效线索
        RxView.clicks(mBinding.clueNumberCount).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.toTodayClue();
                    }
                });


        // Sends the current point text to addClue as the promo title, so the clue is tied to
        // whichever point is shown in pointTxt.
        RxView.clicks(mBinding.fab).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.addClue(mBinding.pointTxt.getText().toString());
                        Analytics.addEvent("手动线索录入");
                    }
                });

        RxView.clicks(mBinding.slaveFaq).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSlaveFaq();
                    }
                });

        RxView.clicks(mBinding.promoFaq).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Analytics.addEvent("查看地推说明");
                        showPromoFaq();
                    }
                });

        // A tap on the right drawable of the point text opens the point list
        mBinding.pointTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. The tap counts
                    // when the raw X of the release is within that drawable's width of the view's
                    // right edge. Returning true consumes the up event; any other touch falls
                    // through to the text field.
                    if (event.getRawX() >= (mBinding.pointTxt.getRight() - mBinding.pointTxt.getCompoundDrawables()[2].getBounds().width())) {
                        doOpenList();
                        return true;
                    }
                }
                return false;
            }
        });

        // Wraps the points list directly, which is why setHome calls notifyDataSetChanged after
        // refilling it.
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, points);
        mListPopupWindow = new ListPopupWindow(mContext);
        mListPopupWindow.setAdapter(mAdapter);
        mListPopupWindow.setAnchorView(mBinding.pointTxt);
        // Modal, so the popup holds touch focus until an item is picked or it is dismissed.
        mListPopupWindow.setModal(true);
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Analytics.addEvent(mContext, "更换地推点");
                // Picking an item replaces the point text, and that text is what the fab click
                // later sends to addClue.
                mBinding.pointTxt.setText(mAdapter.getItem(position));
                mListPopupWindow.dismiss();
            }
        });

        // Keeps the soft keyboard hidden when the screen opens.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs last, after both wrappers and the popup exist, because the data the presenter
        // delivers through setHome uses all of them.
        mPresenter.start();
    }


    private void showSlaveFaq() {
        new AlertDialog.Builder(mContext).setMessage(R.string.slave_help).setCancelable(true).show();
    }

    private void showPromoFaq() {
        new AlertDialog.Builder(mContext).setMessage(R.string.promo_help).setCancelable(true).show();
    }

    private void doOpenList() {
        mListPopupWindow.show();
    }

    @Override
    public void setHome(HomeBean homeBean) {
        mBinding.setHome(homeBean.getData());
        // Rebuilds the point names from promoList on every call, so the popup always matches the
        // latest home data.
        points.clear();
        for (PromoModel entity : homeBean.getData().getPromoList()) {
            points.add(entity.getTitle());
        }
        // getMemNum must hold an integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        setMainNumber(Integer.parseInt(homeBean.getData().getMemNum()));
        mAdapter.notifyDataSetChanged();
        // Fills the point text only when it is empty, so a point the user already picked survives
        // reloads. If no points exist, the default string is shown instead.
        if (TextUtils.isEmpty(mBinding.pointTxt.getText().toString()))
            if (points.size() > 0)
                mBinding.pointTxt.setText(points.get(0));
            else
                mBinding.pointTxt.setText(R.string.default_promo);

        // Each wrapper chooses error, empty or normal from its own list.
        mPromoWrapper.setList(homeBean.getData().getTodayPromo().getLists());
        mSlaveWrapper.setList(homeBean.getData().getTodayTeacher().getLists());
        // Overrides the promo wrapper's state after setList when points exist but today's promo
        // count is the string "0". For example, 3 points with num "0" give STATE_EMPTY_BY_NOW even
        // if the list had items, replacing the plain empty message.
        if (homeBean.getData().getPromoList().size() > 0 && "0".equals(homeBean.getData().getTodayPromo().getNum())) {
            mPromoWrapper.setState(CardListAdapterWrapper.STATE_EMPTY_BY_NOW);
        }
    }

    @Override
    public void setMainNumber(int number) {
        // Clears the earlier number views first. Zero shows a single image padded 4 dp on each
        // side; any other value is drawn by DrawNumber into the same container.
        mBinding.clueNumberCount.removeAllViews();
        if (number == 0) {
            ImageView img = new ImageView(mContext);
            img.setImageResource(R.drawable.img_no_clue);
            img.setPadding(PXUtils.dpToPx(4), 0, PXUtils.dpToPx(4), 0);
            mBinding.clueNumberCount.addView(img);
        } else DrawNumber.doDraw(mBinding.clueNumberCount, number);
    }

    @Override
    public void toQrcode(String url, String promoTitle) {
        // The Intent only carries the url in the QR_CODE extra into the new fragment; promoTitle
        // is not passed on.
        Intent intent = new Intent(mContext, SlaveQRCodeFragment.class);
        intent.putExtra("QR_CODE", url);
        mPageChange.changePage(SlaveQRCodeFragment.getNewInstance(intent));
    }


    @Override
    public void toAddClue(String promoID, String url, String promoTitle) {
        mPageChange.changePage(AddClueFragment.getNewInstance(promoID, url, promoTitle));
    }

    @Override
    public void toAddPromo() {
        mPageChange.changePage(MyPromoListFragment.getNewInstance());
    }

    @Override
    public void toPromoList() {
        // Passes the same date string as both start and end, so the list covers a single date.
        String dateStr = DateUtils.getPastDateString(0);
        mPageChange.changePage(PromoListFragment.getNewInstance(dateStr, dateStr));
    }

    @Override
    public void toSlaveList() {
        String dateStr = DateUtils.getPastDateString(0);
        mPageChange.changePage(SlaveListFragment.getNewInstance(dateStr, dateStr, null));
    }

    @Override
    public void toTodayClue() {
        // Uses getPastDateString(0) for both ends of the range and passes null for the remaining
        // two arguments.
        mPageChange.changePage(ClueListFragment.getNewInstance(DateUtils.getPastDateString(0), DateUtils.getPastDateString(0), null, null));
    }

    @Override
    public void setPresenter(@NonNull ClueMainFragmentContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
