/*
 * Shows one clue in a data-bound detail layout. getNewInstance stores the clue both in a field and
 * in the arguments, and onCreate reads it back from the arguments. CreateView inflates the
 * binding, and ViewFound then hands it the clue, so CreateView must run first.
 */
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

    /**
     * An empty public constructor lets the system recreate the fragment, which then gets its clue
     * only from the arguments.
     */
    public ClueDetailFragment() {
    }

    /**
     * The clue also goes in the arguments, so that a fragment the system recreates shows it too.
     */
    public static ClueDetailFragment getNewInstance(ClueModel clueModel) {
        final ClueDetailFragment fragment = new ClueDetailFragment();
        // onCreate overwrites this from the arguments, so the field matters only if the arguments
        // are missing.
        fragment.mClueModel = clueModel;
        Bundle args = new Bundle();
        args.putSerializable("clue", clueModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without getNewInstance, and
        // mClueModel then keeps its current value, null by default.
        if (getArguments() != null) {
            mClueModel = (ClueModel) getArguments().getSerializable("clue");
        }
    }


    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // mBinding is set in CreateView, so this call needs CreateView to have run.
        mBinding.setClue(mClueModel);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.clue_detail);
    }
}
