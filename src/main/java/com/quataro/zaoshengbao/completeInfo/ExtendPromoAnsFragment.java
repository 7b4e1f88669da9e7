package com.quataro.zaoshengbao.completeInfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.databinding.FragmentExtendPromoAnsBinding;
import com.quataro.zaoshengbao.exhibition.ExhibitionMainFragment;

/**
 * Result screen that shows a title and a date passed in by its creator. Pressing back clears the
 * whole back stack and opens the exhibition main screen, so the user cannot return to the editing
 * steps behind it.
 */
public class ExtendPromoAnsFragment extends BaseFragment {

    private FragmentExtendPromoAnsBinding mBinding;

    /**
     * The values are stored in public fields rather than in the arguments Bundle.
     */
    public static ExtendPromoAnsFragment getNewInstance(String date, String title) {
        ExtendPromoAnsFragment fragment = new ExtendPromoAnsFragment();
        fragment.date = date;
        fragment.title = title;
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_extend_promo_ans, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View mRoot) {
        // Both values go into data binding, and the layout decides how they are shown.
        mBinding.setTitle(title);
        mBinding.setDate(date);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String date;
    public String title;

    @Override
    public boolean onBackPressedSupport() {
        // Popping with a null name and INCLUSIVE removes every back-stack entry before the main
        // exhibition screen replaces this one. Returning true stops the default back handling.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(ExhibitionMainFragment.getNewInstance(), false);
        return true;
    }
}
