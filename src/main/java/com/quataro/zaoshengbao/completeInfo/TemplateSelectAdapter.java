/*
 * Shows the available ShowTemplateModel items in a list and reports the tapped one to a callback.
 * The items live in the base adapter's datas list, and each bound row gets a data-bound template.
 * Taps on a row are throttled to one per second, and then the item at the row's current position
 * goes to Onclick.select. Choosing what to do with the template is left entirely to the caller.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowTemplateModel;
import com.quataro.zaoshengbao.databinding.ItemExhibitionTemplateSelectBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class TemplateSelectAdapter extends BaseRecyclerViewAdapter<ShowTemplateModel, TemplateSelectAdapter.ViewHolder> {

    /**
     * The adapter's only output: it receives the chosen template, and the adapter does nothing
     * else on a tap.
     */
    @NonNull
    private Onclick mOnclick;

    public TemplateSelectAdapter(@NonNull Onclick onclick) {
        super(ShowTemplateModel.class);
        mOnclick = onclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemExhibitionTemplateSelectBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_exhibition_template_select,
                parent,
                false);
        // The binding is read back from the root in the ViewHolder, since only the root view is
        // passed on.
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // datas is the item list held by BaseRecyclerViewAdapter; position comes from the
        // RecyclerView and indexes into it.
        holder.mBinding.setTemplate(datas.get(position));

        // The whole row is clickable, and throttleFirst drops further taps within one second of
        // the first, so one template is not reported twice by a double tap.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The position is read at tap time so it matches the current data, not the
                        // position at bind. A row being removed has no position and is ignored.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mOnclick.select(datas.get(holder.getAdapterPosition()));
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemExhibitionTemplateSelectBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    /**
     * Implemented by the screen that creates the adapter and passed to its constructor.
     */
    interface Onclick {
        void select(ShowTemplateModel model);
    }
}
