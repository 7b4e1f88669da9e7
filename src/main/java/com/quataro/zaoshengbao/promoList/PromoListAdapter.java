/*
 * Shows PromoModel items as data-bound rows and turns taps on two summary views in each row into
 * calls on the ClickListener given at construction. onCreateViewHolder inflates a row binding, the
 * ViewHolder gets that binding back from the row's root view, and onBindViewHolder sets the row's
 * model and wires both click streams. Each click looks the model up again by the holder's current
 * adapter position, not by the position the row was bound at.
 */
package com.quataro.zaoshengbao.promoList;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.databinding.ItemPromoListBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class PromoListAdapter extends BaseRecyclerViewAdapter<PromoModel, PromoListAdapter.ViewHolder> {
    @NonNull
    private ClickListener mListener;

    public PromoListAdapter(@NonNull ClickListener listener) {
        super(PromoModel.class);
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPromoListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_promo_list,
                parent,
                false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mBinding.setPromo(datas.get(position));

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the next screen once. For example, taps at 0 ms and 400 ms give one call, and
        // a later tap at 1100 ms gives a second call.
        RxView.clicks(holder.mBinding.clueSummary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The position is read at click time because rows can move after binding.
                        // NO_POSITION means the row is leaving or its data changed since layout,
                        // so the click is dropped rather than indexing datas with -1.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.toClueList(datas.get(holder.getAdapterPosition()));
                    }
                });

        RxView.clicks(holder.mBinding.slaveSummary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.toSlaveList(datas.get(holder.getAdapterPosition()));
                    }
                });
    }

    interface ClickListener {
        void toClueList(PromoModel promo);

        void toSlaveList(PromoModel promo);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemPromoListBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            // findBinding returns a binding here only because onCreateViewHolder passes the root
            // of a binding it has just inflated.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
