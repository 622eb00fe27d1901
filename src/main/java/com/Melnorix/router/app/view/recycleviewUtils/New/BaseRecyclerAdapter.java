/*
 * Base RecyclerView adapter that holds a list of D items and an inflater built from the context.
 * Subclasses create their own holders and fill them in bindItem. Each bind also puts a click
 * listener on the row. A click reports the row view and the position it was bound at to the
 * registered listener, then calls onItemBound.
 */
package com.Melnorix.router.app.view.recycleviewUtils.New;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

/**
 *需要自定义ViewHolder
 * 继承自RecyclerView.Adapter
 * T：ViewHolder继承的是RecyclerView.ViewHolder
 * D: 对应的数据类型，对应ArrayList<D> items;
 */
public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder,D> extends RecyclerView.Adapter<T> {
    ArrayList<D> items;
    LayoutInflater inflater;
    BaseRecyclerAdapter(ArrayList<D> items, Context context){
        this.items=items;
        inflater=LayoutInflater.from(context);
    }
    /**
     * 添加item的click事件
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }
    private OnItemClickListener itemClickListener;
    /**
     * Subclasses fill the holder from items.get(postition) here; it runs before the row's click
     * listener is set.
     */
    abstract void  bindItem(T holder,int postition);
    protected void onItemBound(T holder){

    }
    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }
    public void setItems(ArrayList<D> items){
        this.items=items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setItems(null) shows no rows.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(final T holder, final int position) {
        bindItem(holder,position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.itemView, position);
                onItemBound(holder);
            }
        });

    }
}
