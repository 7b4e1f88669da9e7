/*
 * Binds the rows of the exhibition main list, one ShowExtendModel per row. A tap on a row is
 * reported to the ClickListener as toOnlinePromo with that row's model. Binding also recolors part
 * of each row's expect text.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.ApplicationEx;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowExtendModel;
import com.quataro.zaoshengbao.databinding.ItemExhibitionMainBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

import rx.functions.Action1;

class ExhibitionMainAdapter extends BaseRecyclerViewAdapter<ShowExtendModel, ExhibitionMainAdapter.ViewHolder> {
    @NonNull
    private ClickListener mClickListener;

    public ExhibitionMainAdapter(@NonNull ClickListener clickListener) {
        super(ShowExtendModel.class);
        mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemExhibitionMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_exhibition_main, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mBinding.setShow(datas.get(position));

        // Reads expectTxt's current text and colors characters 2 and 3 with text_color_origin (the
        // span end of 4 is exclusive). The text must be at least four characters long, or setSpan
        // throws.
        Spannable wordtoSpan = new SpannableString(holder.mBinding.expectTxt.getText().toString());
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ApplicationEx.getInstance(), R.color.text_color_origin)), 2, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mBinding.expectTxt.setText(wordtoSpan);

        // Only the first tap on the whole row in each one-second window gets through. The model is
        // looked up by the current adapter position, and a row no longer in the adapter is
        // ignored.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mClickListener.toOnlinePromo(datas.get(holder.getAdapterPosition()));
                    }
                });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemExhibitionMainBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);

            // Recovers the binding that onCreateViewHolder inflated, so the holder reaches the
            // row's views through it.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    interface ClickListener {
        void toOnlinePromo(ShowExtendModel datum);
    }
}
