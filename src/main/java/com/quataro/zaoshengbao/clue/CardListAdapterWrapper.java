/*
 * Wraps a list adapter of TodayListEntityModel items so that a RecyclerView shows either the
 * wrapped rows or a single status row for loading, empty, error or empty-by-now. setList sets the
 * state from the list it receives and refills the wrapped adapter. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that one state field, so they stay in step:
 * each of the four status states yields exactly one row with a status view type and a
 * SimpleViewHolder. The isSlave flag is fixed at construction; it selects the status texts and is
 * also set on the status layout binding.
 */
package com.quataro.zaoshengbao.clue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rockerhieu.rvadapter.RecyclerViewAdapterWrapper;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.TodayListEntityModel;
import com.quataro.zaoshengbao.databinding.ItemClueMainCardStatusBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import moe.renbezo.rvutils.BaseRecyclerViewAdapter;

class CardListAdapterWrapper extends RecyclerViewAdapterWrapper {
    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_EMPTY = 2;
    static final int STATE_ERROR = 3;
    static final int STATE_EMPTY_BY_NOW = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_NORMAL, STATE_LOADING, STATE_EMPTY, STATE_ERROR, STATE_EMPTY_BY_NOW})
    @interface State {

    }

    /**
     * The constructor overwrites this with STATE_LOADING, so a new wrapper shows the loading row
     * until setList or setState runs.
     */
    private int state = STATE_NORMAL;

    /**
     * View types returned only for the status row; onCreateViewHolder maps each of these to a
     * SimpleViewHolder and hands any other type to the wrapped adapter.
     */
    private static final int TYPE_EMPTY = 1001;
    private static final int TYPE_ERROR = 1002;
    private static final int TYPE_LOADING = 1003;
    private static final int TYPE_EMPTY_BY_NOW = 1004;

    private Context mContext;
    /**
     * Chooses between two sets of status texts in onBindViewHolder and is set on every status-row
     * binding.
     */
    private boolean isSlave;
    /**
     * Same object as the wrapped adapter, kept with its concrete type so setList can call
     * removeAllData and addData.
     */
    @NonNull
    private BaseRecyclerViewAdapter<TodayListEntityModel, ? extends RecyclerView.ViewHolder> mAdapter;

    CardListAdapterWrapper(@NonNull BaseRecyclerViewAdapter<TodayListEntityModel, ? extends RecyclerView.ViewHolder> adapter, @NonNull Context context, boolean isSlave) {
        super(adapter);
        mContext = context;
        state = STATE_LOADING;
        mAdapter = adapter;
        this.isSlave = isSlave;
    }

    public int getState() {
        return state;
    }

    /**
     * Both adapters are notified because a state change alters the row count and the view types.
     * For example, moving from LOADING to NORMAL with 5 items turns 1 status row into 5 wrapped
     * rows.
     */
    void setState(@State int state) {
        this.state = state;
        getWrappedAdapter().notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * A null list marks a failed load: it sets STATE_ERROR and leaves the old data in place. An
     * empty list sets STATE_EMPTY and clears the data. Any other list replaces the data item by
     * item. The state is always set before the data changes.
     */
    public void setList(@Nullable List<? extends TodayListEntityModel> list) {
        if (list == null) {
            setState(STATE_ERROR);
        } else if (list.size() == 0) {
            setState(STATE_EMPTY);
            mAdapter.removeAllData();
        } else {
            setState(STATE_NORMAL);
            mAdapter.removeAllData();
            for (TodayListEntityModel entity : list) {
                mAdapter.addData(entity);
            }
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public int getItemCount() {
        // Each status state reports one row no matter how much data the wrapped adapter still
        // holds; for example, STATE_ERROR after a failed reload hides the old items without
        // removing them.
        switch (state) {
            case STATE_LOADING:
            case STATE_EMPTY:
            case STATE_ERROR:
            case STATE_EMPTY_BY_NOW:
                return 1;
            case STATE_NORMAL:
            default:
                return super.getItemCount();

        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (state) {
            case STATE_LOADING:
                return TYPE_LOADING;
            case STATE_EMPTY:
                return TYPE_EMPTY;
            case STATE_ERROR:
                return TYPE_ERROR;
            case STATE_EMPTY_BY_NOW:
                return TYPE_EMPTY_BY_NOW;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the four status types gets a SimpleViewHolder over this same status layout. The
        // title is filled in later by onBindViewHolder, so the types differ only for view
        // recycling.
        ItemClueMainCardStatusBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_clue_main_card_status, null, false);
        binding.setIsSlave(isSlave);
        switch (viewType) {
            case TYPE_EMPTY:
                return new SimpleViewHolder(binding.getRoot());
            case TYPE_ERROR:
                return new SimpleViewHolder(binding.getRoot());
            case TYPE_LOADING:
                return new SimpleViewHolder(binding.getRoot());
            case TYPE_EMPTY_BY_NOW:
                return new SimpleViewHolder(binding.getRoot());
            default:
                return super.onCreateViewHolder(parent,viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the current state rather than on the holder's type. The casts hold because
        // every non-normal state makes getItemViewType return a status type, and each status type
        // gets a SimpleViewHolder.
        switch (state) {
            case STATE_NORMAL:
                super.onBindViewHolder(holder,position);
                break;
            case STATE_LOADING:
                ((SimpleViewHolder) holder).mBinding.setTitle("加载中");
                break;
            case STATE_EMPTY_BY_NOW:
                // For the slave list, empty-by-now and empty show the same text; for the other
                // list they differ.
                if (isSlave) {
                    ((SimpleViewHolder) holder).mBinding.setTitle("兼职签到后即可在今日在岗中显示哦");
                } else {
                    ((SimpleViewHolder) holder).mBinding.setTitle("兼职签到后即可在今日地推点显示哦");
                }
                break;
            case STATE_EMPTY:
                if (isSlave) {
                    ((SimpleViewHolder) holder).mBinding.setTitle("兼职签到后即可在今日在岗中显示哦");
                } else {
                    ((SimpleViewHolder) holder).mBinding.setTitle("暂无地推点,赶紧添加吧");
                }
                break;
            case STATE_ERROR:
                ((SimpleViewHolder) holder).mBinding.setTitle("出错啦!");
                break;
            default:

        }
    }

    /**
     * Keeps the binding found on the inflated status root so that onBindViewHolder can set its
     * title.
     */
    private static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private ItemClueMainCardStatusBinding mBinding;

        SimpleViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.findBinding(itemView);
        }
    }
}
