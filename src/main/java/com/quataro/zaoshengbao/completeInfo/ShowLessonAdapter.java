/*
 * Lists the lessons of one ShowModel and edits that model's lesson list in place. addAItem has the
 * model append a lesson and then notifies the new last row. Each row's delete button removes the
 * lesson at the row's current position from the model and then notifies the removal. The adapter
 * and its caller share the model, so the caller reads the edited list directly from it.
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
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.databinding.ItemShowLessonBinding;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

class ShowLessonAdapter extends RecyclerView.Adapter<ShowLessonAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's model rather than a copy, and getItemCount reads its list
     * size each time.
     */
    @NonNull
    private ShowModel mShowModel;

    ShowLessonAdapter(@NonNull ShowModel showModel) {
        mShowModel = showModel;
    }

    void addAItem() {
        mShowModel.addALesson();
        // The new row is reported at index size minus one, which is right only if addALesson
        // appends at the end; for example, two lessons become three and row 2 is inserted.
        notifyItemInserted(mShowModel.getLesson().size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShowLessonBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_show_lesson,
                parent,
                false);
        // The holder gets its binding back from the root view, which works because the view was
        // inflated through DataBindingUtil.
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mBinding.setLesson(mShowModel.getLesson().get(position));

        // throttleFirst lets through one tap per second, so a quick double tap deletes one row and
        // not two.
        RxView.clicks(holder.mBinding.delete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The position is read at tap time, so it matches the current list even
                        // after earlier rows were removed; a row already being removed has
                        // NO_POSITION and is ignored.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The model changes before the notify call, so the adapter reports the
                        // count that the list already has.
                        mShowModel.removeLesson(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mShowModel.getLesson().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemShowLessonBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
