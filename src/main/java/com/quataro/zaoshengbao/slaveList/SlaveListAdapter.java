/*
 * Binds a list of TeacherModel rows into RecyclerView items and turns taps on three views in each
 * row into calls on a ClickListener. onCreateViewHolder inflates the row through data binding, and
 * the ViewHolder recovers that binding from its root view, so both steps depend on the same
 * inflation path. onBindViewHolder reads the row from the inherited datas list, pushes the model
 * into the binding and wires click streams that pass either the row's model or its mobile number
 * to the listener.
 */
package com.quataro.zaoshengbao.slaveList;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.TeacherModel;
import com.quataro.zaoshengbao.databinding.ItemSlaveListBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class SlaveListAdapter extends BaseRecyclerViewAdapter<TeacherModel, SlaveListAdapter.ViewHolder> {

    /**
     * Receives every row tap; it is supplied once in the constructor and never replaced.
     */
    @NonNull
    private ClickListener mListener;

    public SlaveListAdapter(@NonNull ClickListener listener) {
        super(TeacherModel.class);
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        ItemSlaveListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_slave_list,
                parent,
                false);
        // The holder looks the binding up again from this root, so the view passed here must come
        // from DataBindingUtil.
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The model is final so that the click callbacks below capture the row bound at this
        // position.
        final TeacherModel teacher = datas.get(position);

        // A null or empty title is replaced by a single space before binding, and the change is
        // written into the model, so it stays in the list's data as well.
        if (TextUtils.isEmpty(teacher.getTeacherTitle()))
            teacher.setTeacherTitle(" ");
        holder.mBinding.setSlave(teacher);

        // throttleFirst(1, SECONDS) lets the first click through and drops further clicks for the
        // next second, so a double tap triggers one callback.
        RxView.clicks(holder.mBinding.clueSummary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mListener.toClueList(teacher);
                    }
                });

        RxView.clicks(holder.mBinding.callPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only the mobile string is forwarded; the listener decides how to dial
                        // it.
                        mListener.callSlave(teacher.getMobile());
                    }
                });

        RxView.clicks(holder.mBinding.slaveSummary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mListener.toSlaveDetail(teacher);
                    }
                });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSlaveListBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            // findBinding returns the binding attached to a view inflated by DataBindingUtil and
            // null for any other view.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    /**
     * Callbacks implemented by the hosting screen; callSlave receives a phone number rather than
     * the whole model.
     */
    interface ClickListener {
        void toClueList(TeacherModel model);

        void toSlaveDetail(TeacherModel model);

        void callSlave(String number);
    }
}
