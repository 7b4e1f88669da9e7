/*
 * Lists the available promos as check-box rows and toggles each promo's id in SelectPara.promoIDS
 * when its row is tapped. The check state is read from that shared list at bind and at click, so a
 * recycled row shows the correct state and the selection outlives the adapter.
 */
package com.quataro.zaoshengbao.clueSummaryList;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.databinding.DrawerItemCheckBoxBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class PromoSelectAdapter extends BaseRecyclerViewAdapter<PromoModel, PromoSelectAdapter.ViewHolder> {
    public PromoSelectAdapter() {
        super(PromoModel.class);
    }

    @Override
    public PromoSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawerItemCheckBoxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                com.quataro.zaoshengbao.R.layout.drawer_item_check_box, parent, false);
        return new PromoSelectAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final PromoSelectAdapter.ViewHolder holder, int position) {
        final PromoModel promo = datas.get(position);

        String title = promo.getTitle();
        // A null or empty title is shown as a single space; unlike the summary adapter, this
        // leaves the model itself unchanged.
        if (TextUtils.isEmpty(title)) {
            title = " ";
        }
        holder.mBinding.setTitle(title);

        // The check box reflects whether the promo id is in the shared selection, not any state
        // kept in the row.
        holder.mBinding.checkBox.setChecked(ClueSummaryListFragmentPresenter.SelectPara.promoSelected(promo.getPromoId()));

        // Taps on the whole row, throttled to one per second, toggle the selection. The change
        // reaches the server only when the presenter next builds promoListGson.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Membership is looked up again at click time, then the box and the list
                        // are both flipped. A selected id is removed, and an unselected one is
                        // added once, so this path never creates a duplicate.
                        boolean selected = ClueSummaryListFragmentPresenter.SelectPara.promoSelected(promo.getPromoId());
                        holder.mBinding.checkBox.setChecked(!selected);
                        if (selected) {
                            ClueSummaryListFragmentPresenter.SelectPara.promoIDS.remove(promo.getPromoId());
                        } else {
                            ClueSummaryListFragmentPresenter.SelectPara.promoIDS.add(promo.getPromoId());
                        }
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DrawerItemCheckBoxBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
