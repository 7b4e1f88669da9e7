/*
 * Hosts the exhibition screen: a view pager filled by ExhibitionFragmentPagerAdapter. This
 * fragment serves as the PageChange that receives requests from the pages, and it opens the
 * requested fragment with replaceFragment. It also handles the faq menu item by opening a bundled
 * help page in WebViewActivity. While resumed, it removes the action bar's elevation.
 */
package com.quataro.zaoshengbao.exhibition;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.webview.WebViewActivity;
import com.quataro.zaoshengbao.databinding.FragmentExhibitionMainBinding;

import me.yokeyword.fragmentation.SupportFragment;

import moe.renbezo.baseutils.utils.PXUtils;

public class ExhibitionMainFragment extends BaseFragment implements ExhibitionFragmentPagerAdapter.PageChange {

    private FragmentExhibitionMainBinding mBinding;

    public static ExhibitionMainFragment getNewInstance() {
        return new ExhibitionMainFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_main, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The pages are nested inside this fragment, so the pager uses the child fragment manager,
        // and this fragment is the final target of page changes.
        ExhibitionFragmentPagerAdapter adapter = new ExhibitionFragmentPagerAdapter(getChildFragmentManager(), this);

        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        mBinding.viewPager.setCurrentItem(0);
        // The tab strip is hidden; the adapter's titles array has a single entry, so there is only
        // one page.
        mBinding.tabLayout.setVisibility(View.GONE);
    }

    @Override
    protected String getTitle() {
        return "招生展";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call Android does not deliver onCreateOptionsMenu or onOptionsItemSelected
        // to this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.faq:
                Analytics.addEvent("使用帮助");
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The help page loads from the app's assets through a file URL, under the extra
                // key "URL_LOAD".
                intent.putExtra("URL_LOAD", "file:///android_asset/show_help.html");
                startActivity(intent);
                break;
        }

        // The superclass result is returned for every item, faq included.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both bottom-bar hooks are left empty, so this screen does not change the bottom bar.
     */
    @Override
    protected void hideBottomBar() {

    }

    @Override
    protected void showBottomBar() {

    }

    @Override
    public void onStop() {
        // Restores a 4 dp action-bar shadow on stop; onResume sets it to 0. Both calls assume the
        // host is an AppCompatActivity that has a support action bar.
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(PXUtils.dpToPx(4));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);
    }

    @Override
    public void changePage(SupportFragment fragment) {
        // Each page request pushes the given fragment through replaceFragment with the same true
        // flag.
        replaceFragment(fragment, true);
    }
}
