/*
 * RecyclerView adapter that shows ClueModel rows through data binding and reports a tapped row's
 * clue to the OnClick callback given at construction. Each bind sets the row's clue and the shared
 * showStatus flag, which setShowStatus changes for all rows at once.
 */
package com.quataro.zaoshengbao.clue;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.databinding.ItemClueMainListBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class ClueMainListAdapter extends BaseRecyclerViewAdapter<ClueModel, ClueMainListAdapter.ViewHolder> {
    @NonNull
    private OnClick mOnClick;

    private boolean showStatus = true;

    public ClueMainListAdapter(@NonNull OnClick onClick) {
        super(ClueModel.class);
        mOnClick = onClick;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the new flag shows in each visible item.
     */
    void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemClueMainListBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_clue_main_list, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mBinding.setClue(datas.get(position));
        holder.mBinding.setShowStatue(showStatus);
        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // one clue.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read at tap time, not bind time, so rows moved since binding
                // report the right clue; a row being removed has NO_POSITION and is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mOnClick.clickClue(datas.get(holder.getAdapterPosition()));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemClueMainListBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Works because onCreateViewHolder inflated the root with DataBindingUtil.inflate,
            // which attaches the binding that findBinding returns.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }


    public interface OnClick {
        void clickClue(ClueModel clueModel);
    }
}
