/*
 * Lists ClueDatedListModel groups, where each row holds a nested RecyclerView of that group's
 * clues, backed by a new ClueMainListAdapter on every bind. Clicks from the nested adapters come
 * back through this class's clickClue and are passed to the OnClick given at construction.
 * setShowStatue stores a flag that each new nested adapter receives, then rebinds all rows so that
 * rows already on screen pick up the change.
 */
package com.quataro.zaoshengbao.clue;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueDatedListModel;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.databinding.ItemClueDatedListBinding;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

class ClueDatedListAdapter extends BaseRecyclerViewAdapter<ClueDatedListModel, ClueDatedListAdapter.ViewHolder> implements ClueMainListAdapter.OnClick {
    @NonNull
    private OnClick mOnClick;
    /**
     * Passed to every nested adapter; defaults to true.
     */
    private boolean showStatue = true;

    public interface OnClick {
        void clickClue(ClueModel clueModel);
    }

    public ClueDatedListAdapter(@NonNull OnClick onClick) {
        super(ClueDatedListModel.class);
        mOnClick = onClick;
    }

    public void setShowStatue(boolean showStatue) {
        this.showStatue = showStatue;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemClueDatedListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_clue_dated_list, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A fresh layout manager and adapter are made on each bind, so a recycled row never keeps
        // the previous group's clues or an old status flag.
        holder.mBinding.setClues(datas.get(position));
        holder.mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        ClueMainListAdapter adapter = new ClueMainListAdapter(this);
        adapter.addData(datas.get(position).getLists());
        adapter.setShowStatus(showStatue);
        holder.mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void clickClue(ClueModel clueModel) {
        mOnClick.clickClue(clueModel);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemClueDatedListBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
