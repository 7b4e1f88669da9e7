/*
 * Shows the clue list for filters stored in the presenter's static SelectPara, exports it as a
 * spreadsheet to share, and opens the detail screen on a tap. getNewInstance writes the filters
 * before the fragment exists. ViewFound creates the presenter, which registers itself through
 * setPresenter, builds the adapters and then calls start. The presenter pushes results back
 * through setClueList and shareFile, and the export menu item triggers export.
 */
package com.quataro.zaoshengbao.clueList;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.clueDetail.ClueDetailFragment;
import com.quataro.zaoshengbao.databinding.FragmentClueListBinding;

import java.io.File;
import java.util.List;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

public class ClueListFragment extends BaseFragment implements ClueListFragmentContract.View, ClueListDetailAdapter.ClickListener {
    private ClueListFragmentContract.Presenter mPresenter;
    private FragmentClueListBinding mBinding;
    private StatusRecyclerViewAdapter<ClueModel> mStatusRecyclerViewAdapter;

    public ClueListFragment() {
    }

    /**
     * Filters go into static fields rather than arguments, so each call replaces them for every
     * later list. Null dates are filled with defaults in the presenter's start.
     */
    public static ClueListFragment getNewInstance(@Nullable String startTime, @Nullable String endTime,
                                                  @Nullable String slaveId,@Nullable List<String> promoIds) {
        ClueListFragmentPresenter.SelectPara.startTime = startTime;
        ClueListFragmentPresenter.SelectPara.endTime = endTime;
        ClueListFragmentPresenter.SelectPara.slaveID = slaveId;
        // Clearing first stops promo ids from an earlier call carrying over. A null promoIds
        // leaves the list empty.
        ClueListFragmentPresenter.SelectPara.promoIDS.clear();
        if (promoIds != null) {
            ClueListFragmentPresenter.SelectPara.promoIDS.addAll(promoIds);
        }
        return new ClueListFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_list, container, false);
        return mBinding.getRoot();
    }

    /**
     * View初始化
     */
    @Override
    protected void ViewFound(View view) {
        // The constructor calls setPresenter, which is the only way mPresenter gets set. start
        // below depends on it.
        new ClueListFragmentPresenter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ClueListDetailAdapter adapter = new ClueListDetailAdapter(this);
        // setClueList pushes lists into this wrapper, not into the inner adapter. The recycler
        // view only sees the wrapper.
        mStatusRecyclerViewAdapter = new StatusRecyclerViewAdapter<>(adapter, mContext);
        mBinding.recyclerView.setAdapter(mStatusRecyclerViewAdapter);
        // start comes last because its results go to mStatusRecyclerViewAdapter, which must
        // already exist.
        mPresenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the export item never shows.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_clue_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Export is reported as handled, and any other item is left to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.export:
                mPresenter.export();
                Analytics.addEvent("导出");
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void toClueDetail(ClueModel clueModel) {
        replaceFragment(ClueDetailFragment.getNewInstance(clueModel), true);
    }

    @Override
    public void setClueList(@Nullable List<ClueModel> list) {
        // A null list comes from the presenter's error path.
        mStatusRecyclerViewAdapter.setList(list);
    }

    @Override
    public void shareFile(File file) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // Shares the downloaded file by a file URI, typed as an Excel sheet for the chooser.
        Uri uri = Uri.fromFile(file);
        sharingIntent.setType("application/vnd.ms-excel");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "导出成功 分享到"));
    }

    @Override
    public void setPresenter(@NonNull ClueListFragmentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.clue_list);
    }

}
