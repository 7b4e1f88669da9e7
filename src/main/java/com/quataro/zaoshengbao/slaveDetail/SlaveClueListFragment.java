/*
 * A tab page that lists a teacher's clue rows. It fetches them by teacher id once its view exists
 * and shows them through a StatusRecyclerViewAdapter. It does not navigate itself: a tapped row is
 * posted as an object on RxBus, and SlaveDetailFragment listens for that object and opens the clue
 * list. The teacher comes from getNewInstance, or from the arguments when the fragment is rebuilt.
 */
package com.quataro.zaoshengbao.slaveDetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.SlaveDetailBean;
import com.quataro.zaoshengbao.bean.TeacherModel;
import com.quataro.zaoshengbao.databinding.FragmentSlaveClueListBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;
import moe.renbezo.rx_utils.RxBus;

import rx.Subscriber;

public class SlaveClueListFragment extends BaseFragment implements SlaveClueListAdapter.ClickListener {
    private FragmentSlaveClueListBinding mBinding;
    private TeacherModel mTeacher;
    private StatusRecyclerViewAdapter<SlaveDetailBean.DataEntity.ListsEntity> mStatusRecyclerViewAdapter;

    /**
     * The teacher is held in a field and in the arguments, from which a fragment the system
     * recreates reads it back. start() reads its id.
     */
    public static SlaveClueListFragment getNewInstance(TeacherModel teacher) {
        SlaveClueListFragment fragment = new SlaveClueListFragment();
        fragment.mTeacher = teacher;
        Bundle args = new Bundle();
        args.putSerializable("teacher", teacher);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment rebuilt by the system loses the field set in getNewInstance but keeps its
        // arguments. Reading them here restores mTeacher before ViewFound's request uses it.
        if (getArguments() != null) mTeacher = (TeacherModel) getArguments().getSerializable("teacher");
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slave_clue_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        SlaveClueListAdapter adapter = new SlaveClueListAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mStatusRecyclerViewAdapter = new StatusRecyclerViewAdapter<>(adapter, mContext);
        mBinding.recyclerView.setAdapter(mStatusRecyclerViewAdapter);

        // start() must come after the adapter is set, because both result callbacks write into
        // mStatusRecyclerViewAdapter.
        start();
    }

    private void start() {
        // Only the teacher id is passed. The two date arguments and the last one are null.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.status.class)
                .getSlaveClueList(null, null, mTeacher.getTeacherId(), null)
                .compose(RetrofitNetwork.<SlaveDetailBean>preHandle())
                .subscribe(new Subscriber<SlaveDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error text is shown and the status adapter gets a null
                        // list.
                        showMessage(e.getMessage());
                        mStatusRecyclerViewAdapter.setList(null);
                    }

                    @Override
                    public void onNext(SlaveDetailBean slaveDetailBean) {
                        mStatusRecyclerViewAdapter.setList(slaveDetailBean.getData().getLists());
                    }
                });
    }

    @Override
    public void toClueList(SlaveDetailBean.DataEntity.ListsEntity entity) {
        // Posts the tapped row on the shared bus. Any subscriber, such as SlaveDetailFragment,
        // decides what to open.
        RxBus.getInstance().send(entity);
    }
}
