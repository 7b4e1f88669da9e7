/*
 * Tab host for the clue screens: a ViewPager with PagerAdapter shows two pages under a TabLayout,
 * and this fragment receives their page-change requests. While it is resumed, the action bar
 * elevation is 0, and onStop sets it back to 4 dp. changePage replaces this fragment with the
 * fragment a page asks for.
 */
package com.quataro.zaoshengbao.clue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.databinding.FragmentClueTabBinding;

import me.yokeyword.fragmentation.SupportFragment;

import moe.renbezo.baseutils.utils.PXUtils;

public class ClueTabFragment extends BaseFragment implements PagerAdapter.PageChange {
    private FragmentClueTabBinding mBinding;

    public static ClueTabFragment getNewInstance() {
        return new ClueTabFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_tab, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The child fragment manager keeps the page fragments owned by this fragment, and passing
        // this lets the pages' changePage calls reach it.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Tab titles come from PagerAdapter.getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(PXUtils.dpToPx(4));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);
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
    public void changePage(SupportFragment fragment) {
        // Requests that arrive while this fragment isn't attached to an activity are dropped.
        if (isAdded()) {
            replaceFragment(fragment, true);
        }
    }
}
