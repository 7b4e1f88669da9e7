/*
 * Shows up to three today-list entries as cards through a data-binding layout, with a flag set
 * when an entry is a TodayTeacher. onCreateViewHolder inflates the binding, and the holder gets it
 * back from the root view. onBindViewHolder then reads the base adapter's datas list by position.
 */
package com.quataro.zaoshengbao.clue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.TodayListEntityModel;
import com.quataro.zaoshengbao.databinding.ItemClueMainCardBinding;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

class PromoSlaveCardListAdapter extends BaseRecyclerViewAdapter<TodayListEntityModel, PromoSlaveCardListAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemClueMainCardBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Finds the binding attached to the root inflated in onCreateViewHolder, so the holder
            // must be built from that root.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    public PromoSlaveCardListAdapter() {
        super(TodayListEntityModel.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemClueMainCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_clue_main_card, parent, false
        );
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(PromoSlaveCardListAdapter.ViewHolder holder, int position) {
        holder.mBinding.setToday(datas.get(position));
        // True only for entries that are HomeBean.DataEntity.TodayTeacher instances.
        holder.mBinding.setIsSlave(datas.get(position) instanceof HomeBean.DataEntity.TodayTeacher);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: a base count of 5 gives 3 and a base count of 2 gives 2, so
        // only positions 0 to 2 are ever bound.
        return Math.min(super.getItemCount(), 3);
    }
}
