/*
 * Shows known items newest first from a SortedList, using one of two row layouts depending on
 * whether the item has a picture. The SortedList callback turns every insert, remove, move and
 * change into the matching RecyclerView notification. Taps on a row go to OnClick.toDetail,
 * binding the last row asks for the next page, and addList merges each new page into the sorted
 * list.
 */
package com.quataro.zaoshengbao.known;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.KnownModel;
import com.quataro.zaoshengbao.databinding.ItemKnownWithImageBinding;
import com.quataro.zaoshengbao.databinding.ItemKnownWithoutImageBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

class KnownMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int WITH_IMAGE_TYPE = 1;
    private static final int WITHOUT_IMAGE_TYPE = 2;
    @NonNull
    private OnClick mOnClick;
    /**
     * Keeps items ordered by compare; an item whose news id is already present updates that row
     * instead of adding a second one.
     */
    private SortedList<KnownModel> mList;

    KnownMainAdapter(@NonNull OnClick onClick) {
        super();
        //SortList数据处理
        mList = new SortedList<>(KnownModel.class, new SortedList.Callback<KnownModel>() {
            // News ids are parsed as ints and larger ids come first: for ids 12 and 30 this
            // returns 30 - 12 = 18, so 30 sorts ahead. An id that is not a number throws
            // NumberFormatException.
            @Override
            public int compare(KnownModel o1, KnownModel o2) {
                //按 news_id 倒序排列
                return Integer.parseInt(o2.getNewsId()) - Integer.parseInt(o1.getNewsId());
            }

            // The four callbacks below pass each SortedList change on as the matching range
            // notification, so rows update one position at a time.
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            // Only desc is compared, so an item re-added with the same id and desc but other
            // fields changed is not reported as changed and its row is not rebound.
            @Override
            public boolean areContentsTheSame(KnownModel oldItem, KnownModel newItem) {
                return oldItem.getDesc().compareTo(newItem.getDesc()) == 0;
            }

            // Items with equal news ids count as the same row, so a page that overlaps one already
            // loaded updates rows instead of duplicating them.
            @Override
            public boolean areItemsTheSame(KnownModel item1, KnownModel item2) {
                return item1.getNewsId().equals(item2.getNewsId());
            }
        });
        this.mOnClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @ViewType int viewType) {
        // Stays null only for an unknown type; getItemViewType returns nothing but the two
        // constants.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WITH_IMAGE_TYPE:
                ItemKnownWithImageBinding withImage = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_known_with_image, parent, false);

                holder = new ViewHolderWithImage(withImage.getRoot());
                break;
            case WITHOUT_IMAGE_TYPE:
                ItemKnownWithoutImageBinding withoutImage = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_known_without_image, parent, false);

                holder = new ViewHolderWithoutImage(withoutImage.getRoot());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder class shows which binding it carries; both bindings take the same know
        // variable.
        if (holder instanceof ViewHolderWithImage) {
            ((ViewHolderWithImage) holder).mBinding.setKnow(mList.get(position));
        }
        if (holder instanceof ViewHolderWithoutImage) {
            ((ViewHolderWithoutImage) holder).mBinding.setKnow(mList.get(position));
        }
        // The adapter position is read when the tap happens, so the model given to toDetail
        // matches the row's current place in the sorted list.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mOnClick.toDetail(mList.get(holder.getAdapterPosition()));
                    }
                });

        //绑定到最后一项时加载下一页
        if (position == getItemCount() - 1) {
            // Fires every time the last row is bound, including when it is bound again after
            // scrolling back, so toGetNextPage can be called more than once for the same page; an
            // empty list never binds a row and never fires.
            mOnClick.toGetNextPage();
        }
    }

    /**
     * Batching merges the notifications for the whole page into fewer updates; items are sorted
     * into place and nothing already in the list is removed.
     */
    void addList(List<KnownModel> list) {
        mList.beginBatchedUpdates();
        mList.addAll(list);
        mList.endBatchedUpdates();
    }

    @Override
    public
    @ViewType
    int getItemViewType(int position) {
        // TextUtils.isEmpty counts a null picture as empty, so such items use the layout without
        // an image.
        return TextUtils.isEmpty(mList.get(position).getPic()) ? WITHOUT_IMAGE_TYPE : WITH_IMAGE_TYPE;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * An empty marker on the view-type int; it declares no allowed values, so it restricts
     * nothing.
     */
    private @interface ViewType {
    }

    private class ViewHolderWithImage extends RecyclerView.ViewHolder {
        private ItemKnownWithImageBinding mBinding;

        ViewHolderWithImage(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    private class ViewHolderWithoutImage extends RecyclerView.ViewHolder {
        private ItemKnownWithoutImageBinding mBinding;

        ViewHolderWithoutImage(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }

    /**
     * Implemented by the list's host: toDetail receives the tapped item, and toGetNextPage is
     * called when the last row is bound.
     */
    interface OnClick {
        void toDetail(KnownModel knownModel);

        void toGetNextPage();
    }
}
