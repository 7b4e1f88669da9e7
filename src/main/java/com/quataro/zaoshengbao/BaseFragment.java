/*
 * Base for the app's fragments: onCreateView hands off to CreateView, and onViewCreated runs
 * ViewFound, sets viewExisted and hides MainActivity's bottom bar, which onDestroyView shows
 * again. onResume sets the action bar title from getTitle, but only for fragments without a parent
 * fragment. Messages go to a Snackbar on the fragment's view, or to a Toast on the application
 * context once there is no view. One lazily made progress dialog is shared by the show and dismiss
 * calls.
 */
package com.quataro.zaoshengbao;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import me.yokeyword.fragmentation.SupportFragment;
import moe.renbezo.network.NetworkUtils;

/**
 * CreateView builds the view, ViewFound runs each time the view has been created (also when the
 * fragment comes back from the back stack).
 * A page pushed into MainActivity hides the bottom bar while its view exists; tab roots and pager
 * children override hideBottomBar/showBottomBar.
 */
public abstract class BaseFragment extends SupportFragment {
    /**
     * Cached in onAttach; mContext is what the progress dialog is built with, so showing the
     * dialog needs the fragment to be attached first.
     */
    protected Context mContext;
    protected Activity mActivity;
    protected Fragment mFragment;
    /**
     * true once the view has been created before
     */
    protected boolean viewExisted = false;
    private ProgressDialog mProgressDialog;

    protected abstract View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void ViewFound(View view);

    /**
     * 标题栏文字
     */
    protected String getTitle() {
        return getString(R.string.app_name);
    }

    protected void hideBottomBar() {
        // The instanceof check makes this a no-op when the host is any other activity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomBar();
        }
    }

    protected void showBottomBar() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showBottomBar();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        mFragment = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return CreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewFound runs before viewExisted is set, so it sees false on a first view and true on a
        // view rebuilt after the fragment comes back from the back stack.
        ViewFound(view);
        viewExisted = true;
        hideBottomBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面内的子 Fragment 不改标题
        if (getParentFragment() == null) {
            // Assumes the host is an AppCompatActivity; any other host would make this cast throw
            // ClassCastException.
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getTitle());
            }
        }
    }

    @Override
    public void onDestroyView() {
        showBottomBar();
        super.onDestroyView();
    }

    /**
     * Back closes this page when it was pushed on the back stack.
     */
    @Override
    public boolean onBackPressedSupport() {
        // Pops one entry and reports the back press as handled; with an empty back stack it
        // returns false so the activity handles Back itself.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    public void showMessage(Throwable throwable) {
        if (NetworkUtils.isNetworkReachable()) {
            showMessage(throwable.getMessage());
        } else {
            showMessage("网络不可用，请检查网络设置");
        }
    }

    public void showMessage(String message) {
        // After onDestroyView getView is null, so late callbacks such as network replies fall back
        // to a Toast on the application context, which outlives the fragment.
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ApplicationEx.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(@StringRes int messageResource) {
        // Resolved through the Application, so this still works after the fragment has been
        // detached, when the fragment's own getString would throw.
        showMessage(ApplicationEx.getInstance().getString(messageResource));
    }

    public void showMessage(@StringRes int messageResource, String info) {
        showMessage(ApplicationEx.getInstance().getString(messageResource) + info);
    }

    public void showProgressDialog() {
        showProgressDialog(ApplicationEx.getInstance().getString(R.string.loading));
    }

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
