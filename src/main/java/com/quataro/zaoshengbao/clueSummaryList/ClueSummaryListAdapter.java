/*
 * Shows clue summary entries from StatusBean as data-bound rows and reports a tapped row to a
 * ClickListener, together with the current list mode. The mode flag is set from outside through
 * setSlaveList. It is read in two places: when a row binds, to show or hide the name circle, and
 * when a click fires. Changing the mode and then handing in new data therefore keeps the rows and
 * the clicks consistent.
 */
package com.quataro.zaoshengbao.clueSummaryList;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.bean.StatusBean;
import com.quataro.zaoshengbao.databinding.ItemClueSummaryListBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class ClueSummaryListAdapter extends BaseRecyclerViewAdapter<StatusBean.DataEntity.ListEntity, ClueSummaryListAdapter.ViewHolder> {

    /**
     * Starts in slave-list mode until setSlaveList is called with false.
     */
    private boolean isSlaveList = true;
    @NonNull
    private ClueSummaryListAdapter.ClickListener mListener;

    ClueSummaryListAdapter(@NonNull ClueSummaryListAdapter.ClickListener listener) {
        super(StatusBean.DataEntity.ListEntity.class);
        this.mListener = listener;
    }

    void setSlaveList(boolean slaveList) {
        isSlaveList = slaveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemClueSummaryListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                com.quataro.zaoshengbao.R.layout.item_clue_summary_list,
                parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, int position) {
        final StatusBean.DataEntity.ListEntity entity = datas.get(position);

        // An entry with an empty key title gets a single space, and this changes the entity
        // itself, so the bound layout never receives an empty title.
        if (TextUtils.isEmpty(entity.getKeyTitle())) {
            entity.setKeyTitle(" ");
        }
        vh.mBinding.nameTextCircle.setVisibility(isSlaveList ? View.VISIBLE : View.GONE);
        vh.mBinding.setStatus(entity);

        // throttleFirst drops repeated taps within one second, so a double tap opens only one clue
        // list.
        RxView.clicks(vh.mBinding.clueSummary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The position is read again at click time rather than captured at bind
                        // time, so the click follows the item if the list has changed. NO_POSITION
                        // means the holder is no longer tied to an item, and the click is ignored.
                        if (vh.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.toClueList(isSlaveList, datas.get(vh.getAdapterPosition()));
                    }
                });
    }

    interface ClickListener {
        void toClueList(Boolean isSlaveList, StatusBean.DataEntity.ListEntity entity);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemClueSummaryListBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            // The binding is recovered from the root view that onCreateViewHolder inflated through
            // DataBindingUtil, so a holder must be built from such a root.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
