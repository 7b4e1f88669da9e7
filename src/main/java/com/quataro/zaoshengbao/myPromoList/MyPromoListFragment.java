/*
 * Shows a list of promo points and lets the user add or rename them through single-field text
 * dialogs. ViewFound builds the presenter, which registers itself back through setPresenter, then
 * wraps a PromoListAdapter in a StatusRecyclerViewAdapter and starts the first load; results
 * arrive through setList. The options menu's add item opens addPromo, and a row click reaches edit
 * through the adapter's ClickListener. Both dialogs send their request straight through
 * RetrofitApi.main rather than through the presenter: adding reloads the whole list on success,
 * while editing changes the bound PromoModel in place.
 */
package com.quataro.zaoshengbao.myPromoList;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.PromoChangeBean;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.databinding.FragmentMyPromoListBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import java.util.List;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import rx.Subscriber;

public class MyPromoListFragment extends BaseFragment
        implements MyPromoListContract.View, PromoListAdapter.ClickListener {

    /**
     * Set only through setPresenter, which the MyPromoListPresenter constructor calls, so it is
     * null until ViewFound has created the presenter.
     */
    private MyPromoListContract.Presenter mPresenter;
    /**
     * Wraps the PromoListAdapter built in ViewFound; setList hands lists to it, including the null
     * that the presenter passes after a failed load.
     */
    private StatusRecyclerViewAdapter<PromoModel> mStatusRecyclerViewAdapter;
    /**
     * Assigned in CreateView and read in ViewFound, so CreateView must run first.
     */
    FragmentMyPromoListBinding mBinding;

    public static MyPromoListFragment getNewInstance() {
        return new MyPromoListFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_promo_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The instance is not kept here: its constructor calls setPresenter(this), which is what
        // fills mPresenter before the start() call below.
        new MyPromoListPresenter(this);
        PromoListAdapter adapter = new PromoListAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mStatusRecyclerViewAdapter = new StatusRecyclerViewAdapter<>(adapter, mContext);
        mBinding.recyclerView.setAdapter(mStatusRecyclerViewAdapter);
        // start() goes on to getList(), whose reply reaches setList and fills the wrapping
        // adapter.
        mPresenter.start();
    }

    @Override
    protected String getTitle() {
        return "我的地推点";
    }

    @Override
    public void addPromo() {
        // The EditText is captured by the OK listener, so its text is read only when OK is
        // pressed, not when the dialog opens.
        final EditText input = new EditText(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        input.setHint("地推点名称");
        makeDialog("新增地推点")
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String title = input.getText().toString();
                        // An empty title only shows a message and sends nothing; the dialog still
                        // closes because the button was pressed.
                        if (TextUtils.isEmpty(title)) {
                            showMessage("名字为空");
                        } else {
                            // The new promo is sent with lng and lat both as the string 0.0, so no
                            // location is attached here.
                            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class)
                                    .addPromo(title, "0.0", "0.0")
                                    .compose(RetrofitNetwork.preHandle())
                                    .subscribe(new Subscriber<PromoChangeBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showMessage(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(PromoChangeBean promoChangeBean) {
                                            // Rather than inserting the reply locally, the whole
                                            // list is fetched again, which triggers setList with
                                            // the new entry.
                                            mPresenter.getList();
                                        }
                                    });
                        }
                    }
                })
                .show();
    }

    @Override
    public void setList(@Nullable List<PromoModel> list) {
        // May receive null when loading failed; the wrapping adapter decides what an empty or null
        // list shows.
        mStatusRecyclerViewAdapter.setList(list);
    }

    @Override
    public void setPresenter(@NonNull MyPromoListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the add item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_my_promo_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.add_promo:
                addPromo();
                // The event is logged after addPromo returns, that is, once the dialog is shown,
                // whether or not a promo is later created.
                Analytics.addEvent("添加地推点");
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void edit(final PromoModel promo) {
        Analytics.addEvent("修改地推点");
        final EditText input = new EditText(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        input.setText(promo.getTitle());
        makeDialog("修改地推点")
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The old title is captured before the optimistic change, so onError can
                        // put it back.
                        final String backupTitle = promo.getTitle();
                        final String title = input.getText().toString();
                        // An empty title is ignored without any message, unlike addPromo.
                        if (!TextUtils.isEmpty(title)) {
                            // Show the new title right away, restore it if the request fails
                            promo.setTitle(title);
                            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class)
                                    .changePromo(promo.getPromoId(), title, promo.getLng(), promo.getLat())
                                    .compose(RetrofitNetwork.<PromoChangeBean>preHandle())
                                    .subscribe(new Subscriber<PromoChangeBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showMessage(e.getMessage());
                                            // Only the model field is restored; the row is not
                                            // rebound here.
                                            promo.setTitle(backupTitle);
                                        }

                                        @Override
                                        public void onNext(PromoChangeBean promoChangeBean) {

                                        }
                                    });
                        }
                    }
                })
                .show();
    }

    /**
     * The cancel button has a null listener, so pressing it only dismisses the dialog.
     */
    private AlertDialog.Builder makeDialog(String title) {
        return new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setNegativeButton(android.R.string.cancel, null);
    }
}
