/*
 * Hosts a teacher's two tabs, clue list and info, in a ViewPager linked to a TabLayout. It listens
 * on RxBus for a clue row tapped in the clue list tab and then replaces itself with
 * ClueListFragment for that row's day and this teacher. The bus subscription is created in
 * ViewFound and released in onDestroyView, so it lives exactly as long as the view.
 */
package com.quataro.zaoshengbao.slaveDetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.SlaveDetailBean;
import com.quataro.zaoshengbao.bean.TeacherModel;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.databinding.FragmentSlaveDetailBinding;

import moe.renbezo.rx_utils.RxBus;

import rx.Subscriber;
import rx.Subscription;

public class SlaveDetailFragment extends BaseFragment {

    FragmentSlaveDetailBinding mBinding;
    private TeacherModel mTeacher;
    private Subscription mSubscription;

    public static SlaveDetailFragment getNewInstance(TeacherModel teacher) {
        SlaveDetailFragment fragment = new SlaveDetailFragment();
        fragment.mTeacher = teacher;
        Bundle args = new Bundle();
        args.putSerializable("teacher", teacher);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the teacher from the arguments after the system rebuilds the fragment, because
        // the field set in getNewInstance is not kept.
        if (getArguments() != null) mTeacher = (TeacherModel) getArguments().getSerializable("teacher");
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slave_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The pages are nested fragments, so they go through the child fragment manager.
        mBinding.viewpager.setAdapter(new SlaveDetailTabsAdapter(getChildFragmentManager(), mTeacher));
        mBinding.mainTabLayout.setupWithViewPager(mBinding.viewpager);

        // The bus carries plain Objects, so onNext filters by type below. Other event types are
        // ignored.
        mSubscription = RxBus.getInstance().toObserverable().subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                if (o instanceof SlaveDetailBean.DataEntity.ListsEntity) {
                    SlaveDetailBean.DataEntity.ListsEntity entity = (SlaveDetailBean.DataEntity.ListsEntity) o;
                    // The row's dated value is used as both start and end, so the clue list covers
                    // that single day. The promo id list is null.
                    replaceFragment(ClueListFragment.getNewInstance(entity.getDated(),
                            entity.getDated(),
                            mTeacher.getTeacherId(),
                            null), true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Each ViewFound makes a new subscription. Releasing it here, before super, stops a later
        // bus event from calling replaceFragment for a view that is gone.
        mSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    protected String getTitle() {
        return "兼职详情";
    }
}
