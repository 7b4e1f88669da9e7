/*
 * Shows promos for a date range and opens a tapped promo's clue list or slave list. getNewInstance
 * writes the range into the presenter's static SelectPara fields. ViewFound builds the presenter,
 * which registers itself through setPresenter, wraps PromoListAdapter in a
 * StatusRecyclerViewAdapter and calls start. The presenter then pushes its result into
 * setPromoList. Both navigation methods read the same static range, so every instance shares it.
 */
package com.quataro.zaoshengbao.promoList;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.databinding.FragmentPromoListBinding;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;

import java.util.ArrayList;
import java.util.List;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

public class PromoListFragment extends BaseFragment implements PromoListContract.View, PromoListAdapter.ClickListener {
  private FragmentPromoListBinding mBinding;
  private PromoListContract.Presenter mPresenter;
  private StatusRecyclerViewAdapter<PromoModel> mStatusRecyclerViewAdapter;

  /**
   * Null or empty bounds are stored as given. The presenter's start() later replaces them with
   * seven days ago and today.
   */
  public static PromoListFragment getNewInstance(@Nullable String start, @Nullable String end) {
    PromoListFragmentPresenter.SelectPara.startTime = start;
    PromoListFragmentPresenter.SelectPara.endTime = end;
    return new PromoListFragment();
  }

  @Override
  protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_promo_list, container, false);
    return mBinding.getRoot();
  }

  @Override
  protected void ViewFound(View view) {
    // The presenter is not kept in a local. Its constructor calls setPresenter, which fills
    // mPresenter, so this line has to run before mPresenter.start() below.
    new PromoListFragmentPresenter(this);

    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    PromoListAdapter adapter = new PromoListAdapter(this);
    mStatusRecyclerViewAdapter = new StatusRecyclerViewAdapter<>(adapter, mContext);
    mBinding.recyclerView.setAdapter(mStatusRecyclerViewAdapter);

    mPresenter.start();
  }

  @Override
  public void setPromoList(List<PromoModel> lists) {
    // After a failed request the list is null, and it goes to the status adapter unchanged.
    mStatusRecyclerViewAdapter.setList(lists);
  }

  @Override
  public void toClueList(PromoModel entity) {
    // The clue list takes a list of promo ids, so the tapped promo's id is wrapped in a
    // one-element list. The third argument is null here.
    List<String> ids = new ArrayList<>();
    ids.add(entity.getPromoId());

    replaceFragment(ClueListFragment.getNewInstance(PromoListFragmentPresenter.SelectPara.startTime,
            PromoListFragmentPresenter.SelectPara.endTime,
            null,
            ids), true);
  }

  @Override
  public void toSlaveList(PromoModel entity) {
    // Unlike toClueList, the promo id is passed alone, alongside the shared static range.
    replaceFragment(SlaveListFragment.getNewInstance(PromoListFragmentPresenter.SelectPara.startTime,
            PromoListFragmentPresenter.SelectPara.endTime,
            entity.getPromoId()), true);
  }

  @Override
  public void setPresenter(@NonNull PromoListContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.point_summary);
  }
}
