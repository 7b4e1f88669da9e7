/*
 * Lists clues with a data-bound row each and passes a tapped row's clue to the ClickListener.
 * Every bind subscribes a click stream on the item view, and the stream keeps the first tap in
 * each second. The clue is looked up at tap time from the holder's current adapter position, not
 * the position given at bind time.
 */
package com.quataro.zaoshengbao.clueList;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.databinding.ItemClueListBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

/*package*/ class ClueListDetailAdapter extends BaseRecyclerViewAdapter<ClueModel,ClueListDetailAdapter.ViewHolder>{
    /**
     * Receives every accepted tap, and must be non-null because it is called without a check.
     */
    @NonNull
    private ClickListener mClickListener;

    interface ClickListener {
        void toClueDetail(ClueModel clueModel);
    }

    public ClueListDetailAdapter(@NonNull ClickListener clickListener) {
        super(ClueModel.class);
        this.mClickListener = clickListener;
    }

    /*package*/ class ViewHolder extends RecyclerView.ViewHolder{
        ItemClueListBinding mBinding;

        /**
         * findBinding needs the root that onCreateViewHolder inflated through DataBindingUtil.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemClueListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_clue_list, parent, false
        );
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mBinding.setClue(datas.get(position));
        // throttleFirst keeps the first click and drops others for one second: taps at 0s, 0.4s
        // and 1.2s pass only the ones at 0s and 1.2s.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read when the tap happens, because items may have moved since
                // binding. NO_POSITION means the holder no longer maps to an item, so the tap is
                // ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mClickListener.toClueDetail(datas.get(holder.getAdapterPosition()));
            }
        });

    }
}
