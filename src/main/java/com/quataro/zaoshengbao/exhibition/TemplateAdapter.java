/*
 * Binds ShowTemplateModel rows to the item_branch_custom_templet layout and reports a tapped row
 * to the OnClick callback given at construction. The base adapter holds the row list in datas;
 * taps pass through a one-second throttle and are resolved to a model at tap time.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowTemplateModel;
import com.quataro.zaoshengbao.databinding.ItemBranchCustomTempletBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class TemplateAdapter extends BaseRecyclerViewAdapter<ShowTemplateModel, TemplateAdapter.ViewHolder> {

    @NonNull
    private OnClick mOnClick;

    TemplateAdapter(@NonNull OnClick onClick) {
        // The base adapter is given the model class; rows are read from its datas list.
        super(ShowTemplateModel.class);
        mOnClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil so the ViewHolder can get the binding back with
        // findBinding; attachToRoot is false because RecyclerView attaches the row itself.
        ItemBranchCustomTempletBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_branch_custom_templet, parent, false);

        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A click stream is subscribed again on every bind; throttleFirst lets the first tap in
        // each one-second window through and drops the rest.
        holder.mBinding.setTemplate(datas.get(position));
        //item click
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The position is read when the tap happens, so a row that moved after
                        // binding still yields its current model. A row being removed has none.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mOnClick.toEdit(datas.get(holder.getAdapterPosition()));
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemBranchCustomTempletBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
            // The row itself does not take focus.
            itemView.setFocusable(false);
        }
    }

    /**
     * Receives the model of the row that was tapped.
     */
    interface OnClick {
        void toEdit(ShowTemplateModel model);
    }
}
