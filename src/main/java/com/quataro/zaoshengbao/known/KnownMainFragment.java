/*
 * Shows a paged list of KnownModel items in a RecyclerView and sends list events on to a
 * presenter. ViewFound creates KnownMainPresenter, which stores itself here through setPresenter,
 * and then starts it to load the first page. The adapter gets this fragment as its callback.
 * toDetail opens a detail fragment, and toGetNextPage asks the presenter for the next page.
 */
package com.quataro.zaoshengbao.known;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.KnownModel;
import com.quataro.zaoshengbao.databinding.FragmentKnownMainBinding;

import java.util.List;

public class KnownMainFragment extends BaseFragment implements KnownMainFragmentContract.View, KnownMainAdapter.OnClick {
    private FragmentKnownMainBinding mBinding;
    private KnownMainFragmentContract.Presenter mPresenter;
    /**
     * The adapter is built when the field is set, before any view exists. This means addList
     * always has an adapter to append to.
     */
    private KnownMainAdapter mAdapter = new KnownMainAdapter(this);

    public static KnownMainFragment getNewInstance() {
        return new KnownMainFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_known_main, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The new presenter is not kept here. Its constructor calls setPresenter, which is what
        // fills mPresenter, so this line must come before start.
        new KnownMainPresenter(this);
        mPresenter.start();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setPresenter(@NonNull KnownMainFragmentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void hideBottomBar() {
        // none
    }

    @Override
    protected void showBottomBar() {
        // none
    }

    @Override
    public void addList(List<KnownModel> lists) {
        mAdapter.addList(lists);
    }

    @Override
    protected String getTitle() {
        return "文章";
    }

    @Override
    public void toDetail(KnownModel current) {
        replaceFragment(KnownDetailFragment.getNewInstance(current), true);
    }

    @Override
    public void toGetNextPage() {
        // Once a page has come back empty, the presenter ignores this request.
        mPresenter.getNextPage();
    }
}
