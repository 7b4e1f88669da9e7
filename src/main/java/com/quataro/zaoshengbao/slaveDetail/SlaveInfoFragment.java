/*
 * Binds one teacher's details to the info layout and makes the call button open the dialer with
 * the teacher's mobile number filled in. The teacher comes from getNewInstance, or from the
 * arguments after the fragment is rebuilt. A message is shown if the intent cannot be started.
 */
package com.quataro.zaoshengbao.slaveDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.TeacherModel;
import com.quataro.zaoshengbao.databinding.FragmentSlaveInfoBinding;
import com.quataro.zaoshengbao.utils.IntentUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SlaveInfoFragment extends BaseFragment {
    private FragmentSlaveInfoBinding mBinding;
    @NonNull
    private TeacherModel teacher;

    public static SlaveInfoFragment getNewInstance(@NonNull TeacherModel teacher) {
        SlaveInfoFragment fragment = new SlaveInfoFragment();
        fragment.teacher = teacher;
        Bundle args = new Bundle();
        args.putSerializable("teacher", teacher);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the teacher from the arguments, because the field set in getNewInstance does
        // not survive a rebuild.
        if (getArguments() != null) teacher = (TeacherModel) getArguments().getSerializable("teacher");
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slave_info, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        mBinding.setTeacher(teacher);

        // One dial attempt per second at most. A second tap within that window is ignored.
        RxView.clicks(mBinding.callPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                               @Override
                               public void call(Void aVoid) {
                                   // ACTION_DIAL opens the dialer with the number filled in and
                                   // does not place the call. For example, a mobile of 5550100
                                   // gives the URI tel:5550100.
                                   Uri call = Uri.parse("tel:" + teacher.getMobile());
                                   Intent dial = new Intent(Intent.ACTION_DIAL, call);
                                   // When startIntent returns false, the user sees app_not_found
                                   // instead.
                                   if (!IntentUtils.startIntent(dial)) {
                                       showMessage(R.string.app_not_found);
                                   }
                               }
                           }
                );
    }

    @Override
    protected String getTitle() {
        return "详细信息";
    }

}
