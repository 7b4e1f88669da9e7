/*
 * Decides where the app goes at launch. It requests the user's info, sends the user to the login
 * screen if that request fails, and on success saves the user and asks for an advert. An advert
 * that has both an image and a link is shown with a skip button and a countdown. A click on the
 * image opens the main screen with the advert link, while skip, the end of the countdown or any
 * advert failure opens it without one. A launch report carrying two device identifiers is sent
 * alongside, and its result is ignored.
 */
package com.quataro.zaoshengbao.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseActivity;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.AdvertBean;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.UserInfoBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.DeviceUtils;
import com.quataro.zaoshengbao.utils.SharedPreferencesUtils;

import moe.renbezo.baseutils.utils.TextHelper;
import moe.renbezo.rx_utils.RxViewEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    /**
     * Holds this activity so the anonymous subscribers and the timer can build Intents and Glide
     * requests from it.
     */
    private Activity mActivity;
    /**
     * Set once the countdown ends; if the activity was not active at that moment, onResume
     * performs the delayed jump to the main screen.
     */
    private boolean timeEnd = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Without this check, a countdown that finished while the screen was paused would leave
        // the splash screen showing with nothing left to move it on.
        if (timeEnd) {
            toMainActivity();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mActivity = this;

        // Hidden until getADInfo shows it, so skip cannot reach the main screen before the
        // user-info request has succeeded.
        findViewById(R.id.skip).setVisibility(View.GONE);

        RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.userInfo.class)
                .getUserInfo()
                .compose(RetrofitNetwork.preHandle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error emitted by this chain sends the user to login and removes the
                        // splash screen from the back stack.
                        Intent loginIntent = new Intent(mActivity, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // 保存信息
                        SharedPreferencesUtils.saveUser(userInfoBean.getData().getUserinfo());

                        // The advert is only requested after the user has been saved, so every
                        // advert path starts with stored user info.
                        getADInfo();
                    }
                });

        // Launch report with the two device identifiers; its callbacks are empty, so its outcome
        // has no effect on navigation.
        RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.main.class)
                .start(DeviceUtils.getUUID(), DeviceUtils.getLeanCloudID())
                .compose(RetrofitNetwork.<BaseBean>preHandle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                    }
                });

        // Skip goes straight to the main screen without an advert; RxViewEvent.delay is applied to
        // the clicks before they reach toMainActivity.
        RxView.clicks(findViewById(R.id.skip))
                .compose(RxViewEvent.<Void>delay())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toMainActivity();
                    }
                });
    }

    private void getADInfo() {
        findViewById(R.id.skip).setVisibility(View.VISIBLE);

        RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.main.class)
                .getAdvert()
                .compose(RetrofitNetwork.<AdvertBean>preHandle())
                .subscribe(new Subscriber<AdvertBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 加载出错，啥也不做，直接就是跳转到首页
                        toMainActivity();
                    }

                    @Override
                    public void onNext(final AdvertBean advertBean) {
                        // 检查广告数据有效性
                        if (!TextHelper.isVisible(advertBean.getData().getLogo()) || !TextHelper.isVisible(advertBean.getData().getUrl())) {
                            // 图片和跳转的其中为空，无法执行广告
                            toMainActivity();
                            // Without this return, the image and countdown would still be set up
                            // on an activity that is already finishing.
                            return;
                        }

                        // Loads the advert logo into the splash image view; the view then also
                        // serves as the advert's click target.
                        Glide.with(mActivity).load(advertBean.getData().getLogo()).into((ImageView) findViewById(R.id.splash));

                        // 点击广告图片时带着广告地址跳转到首页
                        RxView.clicks(findViewById(R.id.splash))
                                .compose(RxViewEvent.<Void>delay())
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        Analytics.addEvent("广告跳转");
                                        toMainActivity(advertBean.getData().getUrl());
                                    }
                                });

                        // The countdown is started only here, after a valid advert is displayed,
                        // so every other path leaves timeEnd false.
                        countdown();
                    }
                });
    }

    /**
     * Normal entry to the main screen: SHOW_AD is false and no URL is passed, and finish() keeps
     * Back from returning to the splash screen.
     */
    private void toMainActivity() {
        Intent mainActivityIntent = new Intent(mActivity, MainActivity.class);
        mainActivityIntent.putExtra("SHOW_AD", false);
        startActivity(mainActivityIntent);
        finish();
    }

    /**
     * Advert entry: SHOW_AD is true and AD_URL carries the advert link for the main screen to
     * open.
     */
    private void toMainActivity(String adUrl) {
        Intent mainActivityIntent = new Intent(mActivity, MainActivity.class);
        mainActivityIntent.putExtra("SHOW_AD", true);
        mainActivityIntent.putExtra("AD_URL", adUrl);
        startActivity(mainActivityIntent);
        finish();
    }

    private void countdown() {
        // Runs 3500 ms with a 1000 ms tick; the label shows whole seconds by integer division,
        // e.g. 3500 ms remaining shows 3s and 1500 ms shows 1s.
        new CountDownTimer(3500, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // The label is only touched while the inherited active flag is set.
                if (active)
                    ((Button) findViewById(R.id.skip)).setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // timeEnd is set before the active check so that onResume can finish the jump when
                // time ran out while the activity was inactive.
                timeEnd = true;
                if (active)
                    toMainActivity();
            }
        }.start();
    }

}
