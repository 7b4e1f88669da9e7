/*
 * Generic RecyclerView adapter base that keeps its items in a type-checked list and sends the
 * matching insert or full-change notice after each edit.
 */
package moe.renbezo.rvutils;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView Adapter 的基类，数据按加入的顺序排列。
 * 子类只需实现 onCreateViewHolder 与 onBindViewHolder，用 datas 取数据。
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> datas;

    /**
     * @param klass 数据的类型，加入错误类型的数据时立即报错
     */
    public BaseRecyclerViewAdapter(Class<T> klass) {
        datas = Collections.checkedList(new ArrayList<T>(), klass);
    }

    public void addData(T data) {
        datas.add(data);
        notifyItemInserted(datas.size() - 1);
    }

    /**
     * 服务器返回的列表可能为 null，此时不添加
     */
    public void addData(List<T> list) {
        if (list == null) {
            return;
        }
        int start = datas.size();
        datas.addAll(list);
        // start is the old size, so with 3 items present and a list of 2 added, the notice covers
        // positions 3 and 4.
        notifyItemRangeInserted(start, list.size());
    }

    public void removeAllData() {
        datas.clear();
        // A full change notice is sent because the number of removed items is not kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
