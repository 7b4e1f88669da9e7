/*
 * Shows the user's profile summary and a menu of entries bound in fragment_user_center. ViewFound
 * creates the presenter, which registers itself through setPresenter, starts loading user info,
 * then connects each entry's throttled clicks to a navigation method. The QR entry goes through
 * the presenter first, which fetches the invite address and calls back toMyQrCode. User info stays
 * cached in the presenter, so toUserInfo passes whatever it holds, which is null until the first
 * load succeeds. onResume and onStop switch the action bar elevation while this screen is shown.
 */
package com.quataro.zaoshengbao.userCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.UserInfoModel;
import com.quataro.zaoshengbao.container.ContainerActivity;
import com.quataro.zaoshengbao.databinding.FragmentUserCenterBinding;
import com.quataro.zaoshengbao.myPromoList.MyPromoListFragment;
import com.quataro.zaoshengbao.qr.SlaveQRCodeFragment;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;

import java.util.concurrent.TimeUnit;

import moe.renbezo.baseutils.utils.DateUtils;
import moe.renbezo.baseutils.utils.PXUtils;
import moe.renbezo.webviewutils.ChromeCustomTabHelper;

import rx.functions.Action1;

public class UserCenterFragment extends BaseFragment implements UserCenterFragmentContract.View {

    private FragmentUserCenterBinding mBinding;
    private UserCenterFragmentContract.Presenter mPresenter;

    public static UserCenterFragment getNewInstance() {
        return new UserCenterFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_center, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The presenter's constructor assigns mPresenter through setPresenter, which the following
        // start call relies on.
        new UserCenterFragmentPresenter(this);
        // start shows a progress dialog and then either reuses cached info or requests it.
        mPresenter.start();

        RxView.clicks(mBinding.userInfoLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toUserInfo();
                    }
                });
        RxView.clicks(mBinding.myQrCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Unlike the other entries this one does not navigate directly: the
                        // presenter requests the invite address and calls toMyQrCode only on
                        // success.
                        mPresenter.getQRCode();
                    }
                });

        RxView.clicks(mBinding.myPromo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toMyPromo();
                    }
                });

        RxView.clicks(mBinding.mySlave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toMySlave();
                    }
                });

        RxView.clicks(mBinding.about)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toAbout();
                    }
                });

        RxView.clicks(mBinding.feedback)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toFeedback();
                    }
                });

    }

    @Override
    public void toUserInfo() {
        Analytics.addEvent("个人基本信息");
        // getUserInfo returns null until a fetch has delivered, so UserInfoFragment may receive
        // null.
        replaceFragment(
                UserInfoFragment.getNewInstance(mPresenter.getUserInfo()),
                true
        );
    }

    @Override
    public void toMyQrCode(String url, String teacherName) {
        Analytics.addEvent("我的二维码");

        // The Intent only carries the QR_CODE extra into SlaveQRCodeFragment.getNewInstance; it is
        // not passed to startActivity.
        Intent intent = new Intent(mContext, SlaveQRCodeFragment.class);
        intent.putExtra("QR_CODE", url);

        replaceFragment(
                SlaveQRCodeFragment.getNewInstance(intent),
                true
        );
    }

    @Override
    public void toMyPromo() {
        Analytics.addEvent("我的地推点");

        replaceFragment(
                MyPromoListFragment.getNewInstance(),
                true
        );
    }

    @Override
    public void toMySlave() {
        Analytics.addEvent("我的兼职");

        replaceFragment(
                SlaveListFragment.getNewInstance(DateUtils.getUnixStart(), null, null),
                true
        );
    }

    @Override
    public void toAbout() {
        Analytics.addEvent("关于招生宝");
        // About opens in a separate ContainerActivity, chosen through the FRAGMENT extra, instead
        // of replacing this fragment.
        Intent intent = new Intent(mContext, ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, ContainerActivity.FRAGMENT_ABOUT);
        startActivity(intent);
    }

    @Override
    public void toFeedback() {
        Analytics.addEvent("反馈");

        // Feedback is handed to ChromeCustomTabHelper.openUrlAnyway with the context and a fixed
        // address instead of being shown in a fragment.
        ChromeCustomTabHelper.openUrlAnyway(mContext, "http://feedback.example/feed_back/?from=2");
    }

    @Override
    public void setUserInfo(UserInfoModel model) {
        mBinding.setUser(model);
    }

    @Override
    public void setPresenter(@NonNull UserCenterFragmentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Both bottom-bar hooks are overridden with empty bodies, so hide and show calls reaching this
     * fragment change nothing.
     */
    @Override
    protected void hideBottomBar() {
        // Do nothing.
    }

    @Override
    protected void showBottomBar() {
        // Do nothing.
    }

    /**
     * On stop the elevation goes back to 4dp, converted to pixels by PXUtils.dpToPx; the host must
     * be an AppCompatActivity with a support action bar, or the cast or the call on the action bar
     * fails.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setElevation(PXUtils.dpToPx(4));
    }

    /**
     * Elevation 0 is set on every resume, so the flat action bar applies only while this screen is
     * in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setElevation(0);
    }
}
