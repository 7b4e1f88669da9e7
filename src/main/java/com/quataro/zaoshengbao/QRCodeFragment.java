package com.quataro.zaoshengbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.databinding.ActivityQrcodeBinding;

/**
 * Shows a QR image with a line above and below it. The extras come in through the Intent:
 * QR_CODE (image url), TITLE, UP_COMMENT and DOWN_COMMENT.
 */
public class QRCodeFragment extends BaseFragment {
    private ActivityQrcodeBinding mBinding;
    private Intent mExtras;

    public static QRCodeFragment getNewInstance(Intent extras) {
        QRCodeFragment fragment = new QRCodeFragment();
        fragment.mExtras = extras;
        Bundle args = new Bundle();
        args.putParcelable("extras", extras);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mExtras = getArguments().getParcelable("extras");
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity_qrcode 不在 DataBinderMapper 中，直接 bind 视图
        mBinding = ActivityQrcodeBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        mBinding.setImg(mExtras.getStringExtra("QR_CODE"));
        mBinding.setUpComment(mExtras.getStringExtra("UP_COMMENT"));
        mBinding.setDownComment(mExtras.getStringExtra("DOWN_COMMENT"));
    }

    @Override
    protected String getTitle() {
        return mExtras.getStringExtra("TITLE");
    }
}
