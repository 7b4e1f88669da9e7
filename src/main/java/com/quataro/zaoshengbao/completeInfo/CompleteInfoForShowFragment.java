/*
 * Lets the user fill in a branch name and location, prefilled from the same preferences file and
 * keys that CompleteInfoFragment writes. ViewFound copies the stored values into an observable
 * Info and binds it to the layout. Leaving the screen, by back or by the save menu item, goes
 * through onBackPressedSupport. It keeps the user here until both fields are non-empty, then
 * stores them locally, sends them to the server and lets the back press proceed.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.databinding.FragmentCompleteInfoForShowBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

public class CompleteInfoForShowFragment extends BaseFragment {

    private FragmentCompleteInfoForShowBinding mBinding;
    /**
     * Created once per fragment instance, so ViewFound rebinds the same observable object and
     * refills it from preferences each time the view is built.
     */
    private Info mInfo = new Info();

    public static CompleteInfoForShowFragment getNewInstance() {
        return new CompleteInfoForShowFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_complete_info_for_show, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // A missing key yields an empty string rather than null, so on a first visit both fields
        // start empty and fail the checks in onBackPressedSupport.
        SharedPreferences sharedPref = mContext.getSharedPreferences(CompleteInfoFragment.SHARE_PREFENCE_FILE, Context.MODE_PRIVATE);
        mInfo.name.set(sharedPref.getString(CompleteInfoFragment.SHARE_PREFENCE_BRANCH_NAME, ""));
        mInfo.location.set(sharedPref.getString(CompleteInfoFragment.SHARE_PREFENCE_LOCATION, ""));

        mBinding.setInfo(mInfo);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press and keeps the user on this screen. Name is
        // checked first, then location, and either gap shows the same message.
        if (TextUtils.isEmpty(mInfo.name.get())) {
            showMessage("请填写信息");
            return true;
        }

        if (TextUtils.isEmpty(mInfo.location.get())) {
            showMessage("请填写信息");
            return true;
        }

        Analytics.addEvent("机构定制完善信息");

        // Preferences are written before the request is sent and regardless of its outcome, so the
        // local copy changes even when the server update fails.
        SharedPreferences sharedPref = mContext.getSharedPreferences(CompleteInfoFragment.SHARE_PREFENCE_FILE, Context.MODE_PRIVATE);
        sharedPref.edit()
                .putString(CompleteInfoFragment.SHARE_PREFENCE_BRANCH_NAME, mInfo.name.get())
                .putString(CompleteInfoFragment.SHARE_PREFENCE_LOCATION, mInfo.location.get())
                .apply();

        // The request passes null for the phone argument and every callback is empty; the back
        // navigation below does not wait for a response.
        RetrofitNetwork.getInstance()
                .retrofit
                .create(RetrofitApi.userInfo.class)
                .updateBranchInfo(mInfo.name.get(), mInfo.location.get(), null)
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

        return super.onBackPressedSupport();
    }

    @Override
    protected String getTitle() {
        return "补全机构信息";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_complete_info_for_show, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save: {
                // Saving reuses the back-press path, so a valid form also navigates back. Its
                // boolean result is ignored and the item still reaches the superclass call below.
                onBackPressedSupport();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Observable holder for the two values bound into the layout; onBackPressedSupport reads their
     * current contents for validation and saving.
     */
    public class Info extends BaseObservable {
        public ObservableField<String> name = new ObservableField<>();
        public ObservableField<String> location = new ObservableField<>();
    }
}
