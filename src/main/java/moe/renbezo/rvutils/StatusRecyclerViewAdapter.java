/*
 * Wraps a BaseRecyclerViewAdapter and shows either its rows or a single loading, empty or error
 * row, depending on the state field. In the normal state, item count, view types, holders and
 * binding go to the wrapped adapter and its change notices are forwarded. In the other states its
 * notices are ignored and the status row is inflated from a layout of its own. setList and
 * deleteItem change both the state and the wrapped data, and every state change redraws the whole
 * list.
 */
package moe.renbezo.rvutils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;

import java.util.List;

/**
 * 包装一个 BaseRecyclerViewAdapter，在加载中、无数据、出错时只显示一行状态。
 * 新建时为加载中，直到 setList 被调用。
 */
public class StatusRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    // 被包装的 Adapter 不能使用这些 view type
    private static final int TYPE_LOADING = 1001;
    private static final int TYPE_EMPTY = 1002;
    private static final int TYPE_ERROR = 1003;

    private int state = STATE_LOADING;

    @NonNull
    private BaseRecyclerViewAdapter<T, ? extends RecyclerView.ViewHolder> mAdapter;
    @NonNull
    private Context mContext;

    public StatusRecyclerViewAdapter(@NonNull BaseRecyclerViewAdapter<T, ? extends RecyclerView.ViewHolder> adapter, @NonNull Context context) {
        mAdapter = adapter;
        mContext = context;
        // 正常状态下行号一致，被包装 Adapter 的变化直接转发
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (state == STATE_NORMAL) notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (state == STATE_NORMAL) notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (state == STATE_NORMAL) notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (state == STATE_NORMAL) notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (state == STATE_NORMAL) notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (state == STATE_NORMAL) notifyDataSetChanged();
            }
        });
    }

    private void setState(int state) {
        this.state = state;
        // A full redraw is needed because the item count and the view types change together, e.g.
        // from one loading row to all of the wrapped adapter's rows.
        notifyDataSetChanged();
    }

    /**
     * @param list null 表示加载出错，空列表显示无数据，否则替换全部数据
     */
    public void setList(@Nullable List<T> list) {
        if (list == null) {
            // The wrapped adapter keeps its old data here; it is just not shown until the state is
            // normal again.
            setState(STATE_ERROR);
        } else if (list.isEmpty()) {
            // The state is set before clearing, so the clear notice from the wrapped adapter
            // arrives while the state is not normal and is dropped, since setState has already
            // redrawn.
            setState(STATE_EMPTY);
            mAdapter.removeAllData();
        } else {
            // Setting the normal state first lets the clear and insert notices from the wrapped
            // adapter pass through with matching positions, e.g. a 3-item list arrives as an
            // insert of positions 0 to 2.
            setState(STATE_NORMAL);
            mAdapter.removeAllData();
            mAdapter.addData(list);
        }
    }

    /**
     * 删除一项，删完后显示无数据
     */
    public void deleteItem(T item) {
        // indexOf compares with equals, so the first equal item is the one removed; an item that
        // isn't in the list changes nothing.
        int position = mAdapter.datas.indexOf(item);
        if (position < 0) {
            return;
        }
        mAdapter.datas.remove(position);
        // The wrapped adapter's notice reaches this adapter through the registered observer, which
        // forwards it only in the normal state.
        mAdapter.notifyItemRemoved(position);
        if (mAdapter.datas.isEmpty()) {
            // Removing the last item switches to the single empty row: the removal is forwarded
            // first, then the whole list is redrawn.
            setState(STATE_EMPTY);
        }
    }

    @Override
    public int getItemCount() {
        if (state == STATE_NORMAL) {
            return mAdapter.getItemCount();
        }
        return 1;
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
            default:
                // View types come from the wrapped adapter only in the normal state, where its
                // positions match this adapter's.
                return mAdapter.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_LOADING:
                return new StatusViewHolder(inflater.inflate(R.layout.view_loading, parent, false));
            case TYPE_EMPTY:
                return new StatusViewHolder(inflater.inflate(R.layout.view_empty, parent, false));
            case TYPE_ERROR:
                return new StatusViewHolder(inflater.inflate(R.layout.view_error, parent, false));
            default:
                // Any other type came from the wrapped adapter's getItemViewType, so that adapter
                // creates the holder.
                return mAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * The cast is unchecked because the wrapped adapter's holder type is a wildcard; any holder
     * here other than a status holder was created by that adapter's onCreateViewHolder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 状态行没有要绑定的数据
        if (!(holder instanceof StatusViewHolder)) {
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) mAdapter).onBindViewHolder(holder, position);
        }
    }

    /**
     * Marker holder for status rows, so that onBindViewHolder can tell them apart from the wrapped
     * adapter's holders.
     */
    private static class StatusViewHolder extends RecyclerView.ViewHolder {
        StatusViewHolder(View itemView) {
            super(itemView);
        }
    }
}
