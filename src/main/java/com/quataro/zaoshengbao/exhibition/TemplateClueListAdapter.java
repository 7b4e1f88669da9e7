/*
 * Shows a read-only list of ClueModel rows, each bound to the item_clue_template layout; rows take
 * no clicks. Rows come from the base adapter's datas list.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.databinding.ItemClueTemplateBinding;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

class TemplateClueListAdapter extends BaseRecyclerViewAdapter<ClueModel, TemplateClueListAdapter.ViewHolder> {

    public TemplateClueListAdapter() {
        // The base adapter is given the model class; its datas list supplies each row.
        super(ClueModel.class);
    }

    @Override
    public TemplateClueListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil so findBinding in the ViewHolder can recover the
        // binding from the root view.
        ItemClueTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_clue_template, parent, false);

        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(TemplateClueListAdapter.ViewHolder holder, int position) {
        // Only the clue variable is set; the layout renders everything else from it.
        holder.mBinding.setClue(datas.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemClueTemplateBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
