/*
 * Binds each PromoModel to an item_my_promo_list row and adds a rough address to the row from a
 * reverse-geocoding request made on every bind. Row clicks are throttled and passed to the
 * ClickListener, which MyPromoListFragment implements to open its edit dialog. The list itself,
 * datas, lives in BaseRecyclerViewAdapter and is filled through the wrapping
 * StatusRecyclerViewAdapter.
 */
package com.quataro.zaoshengbao.myPromoList;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.bean.TencentRevGEOBean;
import com.quataro.zaoshengbao.databinding.ItemMyPromoListBinding;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.Subscriber;
import rx.functions.Action1;

class PromoListAdapter extends BaseRecyclerViewAdapter<PromoModel, PromoListAdapter.ViewHolder> {

    @NonNull
    private ClickListener mClickListener;

    public PromoListAdapter(@NonNull ClickListener clickListener) {
        super(PromoModel.class);
        mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMyPromoListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_promo_list, parent, false);
        // The holder finds this binding again through findBinding, so rows must be inflated with
        // DataBindingUtil as here.
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PromoModel promo = datas.get(position);
        holder.mBinding.setPromo(promo);
        // Holders are recycled, so the previous row's address is cleared before the new request
        // starts.
        holder.mBinding.setRevGEO(null);
        // One geocode request is made on every bind. Errors are ignored, so the row simply keeps
        // no address. A reply that comes after the row was bound to another promo is dropped.
        RetrofitNetwork.getInstance().getRevGEO(promo.getLat(), promo.getLng())
                .subscribe(new Subscriber<TencentRevGEOBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TencentRevGEOBean tencentRevGEOBean) {
                        if (holder.mBinding.getPromo() == promo)
                            holder.mBinding.setRevGEO(tencentRevGEOBean.getResult().getFormattedAddresses().getRough());
                    }
                });

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens a single edit dialog.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mClickListener.edit(promo);
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMyPromoListBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            // Returns the binding created in onCreateViewHolder, so the holder can reset promo and
            // address on each bind without inflating again.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    interface ClickListener {
        void edit(PromoModel promo);
    }
}
