package com.quataro.zaoshengbao.clueDetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.databinding.FragmentClueDetailBinding;

public class ClueDetailFragment extends BaseFragment {
    private ClueModel mClueModel;
    private FragmentClueDetailBinding mBinding;

    public ClueDetailFragment() {
    }

    /**
     * The clue is held only in this field. The empty constructor leaves it null.
     */
    public static ClueDetailFragment getNewInstance(ClueModel clueModel) {
        final ClueDetailFragment mClueDetailFragment = new ClueDetailFragment();
        mClueDetailFragment.mClueModel = clueModel;
        return mClueDetailFragment;
    }


    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // Uses the binding made in CreateView. A null clue goes to the layout as is.
        mBinding.setClue(mClueModel);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.clue_detail);
    }
}
