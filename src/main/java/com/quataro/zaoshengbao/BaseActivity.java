/*
 * Base for the app's activities: it tracks whether the activity is in the foreground through
 * onResume and onPause. It also shows Snackbar messages on the content view and one reusable
 * progress dialog that a touch outside cannot cancel.
 */
package com.quataro.zaoshengbao;

import android.app.ProgressDialog;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;

import me.yokeyword.fragmentation.SupportActivity;
import moe.renbezo.network.NetworkUtils;

/**
 * Message - SnackBar, ProgressDialog.
 * active is true while the activity is in the foreground.
 */
public class BaseActivity extends SupportActivity {
    protected boolean active = false;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    /**
     * Without a network the error's own text is replaced by a fixed no-network notice, so the user
     * sees the likely cause instead of a raw exception message.
     */
    public void showMessage(Throwable throwable) {
        if (NetworkUtils.isNetworkReachable()) {
            showMessage(throwable.getMessage());
        } else {
            showMessage("网络不可用，请检查网络设置");
        }
    }

    public void showMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showMessage(@StringRes int messageResource) {
        showMessage(getString(messageResource));
    }

    public void showMessage(@StringRes int messageResource, String info) {
        showMessage(getString(messageResource) + info);
    }

    public void showProgressDialog() {
        showProgressDialog(getString(R.string.loading));
    }

    public void showProgressDialog(String message) {
        // Created lazily once and then reused; later calls only change the message, so repeated
        // shows never stack several dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // Only a dialog that is showing gets dismissed, so calling this twice, or before any show,
        // does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
