/*
 * Binds the rows of the published-show list and turns gestures on a row into calls on a
 * ClickListener. On each bind, a long press on the row body asks for delete, a click on the row
 * body asks for edit, the share button asks for share, and two clue areas both ask for toClue.
 * Every handler reads the holder's adapter position when the event fires, not the position passed
 * to onBindViewHolder. It takes the model from datas at that position and does nothing when the
 * position is NO_POSITION.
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
import com.quataro.zaoshengbao.bean.ShareModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.databinding.ItemExhibitionListBinding;

import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;
import moe.renbezo.rx_utils.RxViewEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class ExhibitionListAdapter extends BaseRecyclerViewAdapter<ShowModel, ExhibitionListAdapter.ViewHolder> {
    @NonNull
    private ClickListener mListener;

    public ExhibitionListAdapter(@NonNull ClickListener listener) {
        super(ShowModel.class);
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemExhibitionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_exhibition_list, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mBinding.setShow(datas.get(position));

        holder.mBinding.shareMainLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true even for a detached row consumes the long press, so Android
                // performs no click after it.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                // The current adapter position is used so that the delete request targets the row
                // as it stands now, even if rows have shifted since binding.
                mListener.delete(datas.get(holder.getAdapterPosition()));
                return true;
            }
        });

        // A row-body click passes through RxViewEvent.delay() and then waits 300 ms before edit
        // runs. RxJava's delay emits on a background scheduler, so observeOn is needed to bring
        // the call back to the main thread.
        RxView.clicks(holder.mBinding.shareMainLayout)
                .compose(RxViewEvent.delay())
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The position is read after the delay, so a row removed in the meantime
                        // is skipped rather than looked up.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.edit(datas.get(holder.getAdapterPosition()));
                    }
                });

        // Only the first share click in each one-second window gets through, so a double tap
        // produces one share call. There is no delay here, so the callback runs where the click
        // arrived.
        RxView.clicks(holder.mBinding.share).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.share(datas.get(holder.getAdapterPosition()).getShare());
                    }
                });

        // Both clue areas use the same one-second throttle, 300 ms delay and switch back to the
        // main thread, and both call toClue with the row's model.
        RxView.clicks(holder.mBinding.toClueLayout1).throttleFirst(1, TimeUnit.SECONDS)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.toClue(datas.get(holder.getAdapterPosition()));
                    }
                });

        RxView.clicks(holder.mBinding.toClueLayout2).throttleFirst(1, TimeUnit.SECONDS)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mListener.toClue(datas.get(holder.getAdapterPosition()));
                    }
                });

    }

    /**
     * Callbacks the adapter makes. Each receives the touched row's ShowModel, except share, which
     * receives that row's ShareModel.
     */
    interface ClickListener {
        void edit(ShowModel showModel);

        void share(ShareModel model);

        void delete(ShowModel datum);

        void toClue(ShowModel model);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemExhibitionListBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);

            // Recovers the binding that onCreateViewHolder inflated from its root view, so the
            // holder can reach the row's views by name.
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
