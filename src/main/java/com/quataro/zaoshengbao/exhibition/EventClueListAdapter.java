/*
 * Binds event rank entries into item_clue_event rows through data binding. onCreateViewHolder
 * inflates the binding, and the ViewHolder gets it back from the root view with findBinding.
 * onBindViewHolder then sets the entry at the row's position, taken from the base adapter's datas
 * list.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.EventRank;
import com.quataro.zaoshengbao.databinding.ItemClueEventBinding;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

public class EventClueListAdapter extends BaseRecyclerViewAdapter<EventRank.DataEntity.RankListsEntity, EventClueListAdapter.ViewHolder> {
    public EventClueListAdapter() {
        super(EventRank.DataEntity.RankListsEntity.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemClueEventBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_clue_event,
                        parent, false);

        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's binding receives the entry and updates its views from it; no view is set by
        // hand here.
        holder.mBinding.setRank(datas.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemClueEventBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // findBinding returns the binding because onCreateViewHolder inflated the root view
            // through DataBindingUtil; a view inflated any other way would give null.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
