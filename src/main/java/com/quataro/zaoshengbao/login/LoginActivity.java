/*
 * Login screen where the user enters a phone number, asks for a sign code and submits both. Button
 * clicks and the done or enter action on the code field go to LoginPresenter. That presenter is
 * created at the end of init and stores itself here through setPresenter. It calls back toMainPage
 * after a successful login and setSignCodeCountDown once a code has been sent. The countdown timer
 * is cancelled in onDestroy.
 */
package com.quataro.zaoshengbao.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseActivity;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.databinding.ActivityLoginBinding;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    private LoginContract.Presenter mPresenter;
    private ActivityLoginBinding mBinding;
    private CountDownTimer mSignCodeTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        init();
    }

    private void init() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap sends only one request.
        RxView.clicks(mBinding.getSignCodeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getSignCode(mBinding.phoneNumber.getText().toString());
            }
        });

        mBinding.signCodeTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A hardware enter key arrives with a KeyEvent, while the soft keyboard's done
                // action arrives as IME_ACTION_DONE and may have a null event. The null check
                // covers that case. Returning false lets the default handling of the action go on.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    mPresenter.Login(mBinding.phoneNumber.getText().toString(), mBinding.signCodeTxt.getText().toString());
                }
                return false;
            }
        });

        RxView.clicks(mBinding.loginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.Login(mBinding.phoneNumber.getText().toString(), mBinding.signCodeTxt.getText().toString());
            }
        });

        // The listeners above read mPresenter only when they fire, so they can be set up before
        // the presenter exists.
        new LoginPresenter(this);
    }

    @Override
    public void toMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task, so pressing back on the main page
        // does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void setSignCodeCountDown() {
        mBinding.getSignCodeButton.setEnabled(false);

        // Counts down 60,000 ms in 1,000 ms steps with the button disabled. Each tick shows whole
        // seconds, so 59,998 ms shows as "59s". onFinish enables the button again and restores its
        // label.
        mSignCodeTimer = new CountDownTimer(60000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.getSignCodeButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mBinding.getSignCodeButton.setEnabled(true);
                mBinding.getSignCodeButton.setText(getString(R.string.get_sign_code));
            }
        }.start();
    }

    @Override
    public void setPresenter(@NonNull LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks from touching the binding after the activity is gone.
        if (mSignCodeTimer != null) mSignCodeTimer.cancel();
        super.onDestroy();
    }
}
