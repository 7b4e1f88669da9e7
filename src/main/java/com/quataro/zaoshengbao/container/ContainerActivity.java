package com.quataro.zaoshengbao.container;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.BaseActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.databinding.ActivityContainerBinding;
import com.quataro.zaoshengbao.userCenter.AboutFragment;

/**
 * Hosts a single fragment, chosen by the FRAGMENT intent extra.
 */
public class ContainerActivity extends BaseActivity {
    public static final String FRAGMENT = "fragment";
    public static final String FRAGMENT_ABOUT = "fragment_about";
    private ActivityContainerBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_container, null, false);
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comparing from the constant side also handles a missing extra. Any value other than
        // FRAGMENT_ABOUT leaves R.id.fragment empty. A fragment already there (an earlier resume,
        // or restored after recreation) stays.
        if (FRAGMENT_ABOUT.equals(getIntent().getStringExtra(FRAGMENT))
                && getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            loadRootFragment(R.id.fragment, AboutFragment.getNewInstance(), false, false);
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
}
