/*
 * Shows a QR code screen in steps. getNewInstance copies the QR_CODE extra into both a field and
 * the fragment arguments, and onCreate restores the field from the arguments. CreateView inflates
 * the layout, and ViewFound fills the binding from the "user_info" preferences and the saved code.
 */
package com.quataro.zaoshengbao.qr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.databinding.FragmentSlaveQrcodeBinding;

/**
 * 我的二维码: the QR image from the QR_CODE extra, with the face, name and branch saved in the
 * "user_info" preferences.
 */
public class SlaveQRCodeFragment extends BaseFragment {
    private FragmentSlaveQrcodeBinding mBinding;
    private String mQrCode;

    public static SlaveQRCodeFragment getNewInstance(Intent extras) {
        SlaveQRCodeFragment fragment = new SlaveQRCodeFragment();
        fragment.mQrCode = extras.getStringExtra("QR_CODE");
        Bundle args = new Bundle();
        // Kept in the arguments too because only they survive the fragment being recreated, when
        // the field starts out null.
        args.putString("QR_CODE", fragment.mQrCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mQrCode = getArguments().getString("QR_CODE");
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slave_qrcode, container, false);
        return mBinding.getRoot();
    }

    /**
     * Uses mBinding, so CreateView must have run first; missing preference keys bind as empty
     * strings.
     */
    @Override
    protected void ViewFound(View view) {
        SharedPreferences sharedPref = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        mBinding.setFace(sharedPref.getString("face", ""));
        mBinding.setName(sharedPref.getString("name", ""));
        mBinding.setBranchTitle(sharedPref.getString("branch", ""));
        // A null code, from an Intent without the QR_CODE extra, is passed straight to the
        // binding.
        mBinding.setImg(mQrCode);
    }

    @Override
    protected String getTitle() {
        return "我的二维码";
    }
}
