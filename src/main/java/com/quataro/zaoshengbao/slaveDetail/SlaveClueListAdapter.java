/*
 * Shows a teacher's clue rows, typed SlaveDetailBean.DataEntity.ListsEntity, through data binding
 * and reports a tap on a row's summary view to the ClickListener given at construction. Row
 * creation, holder binding lookup and click wiring follow the same path as the promo list adapter.
 * The tapped entity is fetched by the holder's adapter position at click time.
 */
package com.quataro.zaoshengbao.slaveDetail;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.SlaveDetailBean;
import com.quataro.zaoshengbao.databinding.ItemSlaveClueListBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class SlaveClueListAdapter extends BaseRecyclerViewAdapter<SlaveDetailBean.DataEntity.ListsEntity, SlaveClueListAdapter.ViewHolder> {
    @NonNull
    private ClickListener mListener;

    public SlaveClueListAdapter(@NonNull ClickListener listener) {
        super(SlaveDetailBean.DataEntity.ListsEntity.class);
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSlaveClueListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_slave_clue_list,
                parent,
                false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mBinding.setClueList(datas.get(position));
        // Clicks closer than one second after the last accepted one are dropped. Taps at 0 ms and
        // 700 ms send one entity, and a tap at 1200 ms sends another.
        RxView.clicks(holder.mBinding.clueSummary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A holder that is being removed reports NO_POSITION. Returning here keeps
                        // datas.get from receiving -1.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.toClueList(datas.get(holder.getAdapterPosition()));
                    }
                });
    }

    interface ClickListener {
        void toClueList(SlaveDetailBean.DataEntity.ListsEntity entity);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSlaveClueListBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            // The root view passed in comes from DataBindingUtil.inflate in onCreateViewHolder, so
            // the binding can be found from it.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
