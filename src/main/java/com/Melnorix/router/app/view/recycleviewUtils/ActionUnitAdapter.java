/*
 * Turns a list of tool items into rows, each showing the item's icon resource and title text.
 * RecyclerView's onCreateViewHolder and onBindViewHolder hand off to the public createHolder and
 * bindHolder, so callers can build or fill rows the same way. Every row's click goes to the single
 * listener set through setOnItemClickListener.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ToolsBox.ToolsBoxPresenter;

import java.util.ArrayList;

public class ActionUnitAdapter extends RecyclerView.Adapter<ActionUnitAdapter.ActionHolder> {
    /**
     * The caller's list is kept by reference, so later changes to it show up here without being
     * copied.
     */
    ArrayList<ToolsBoxPresenter.ToolItem> items;
    LayoutInflater inflater;

    public class ActionHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public ActionHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.id_item_router_action_logo);
            title = (TextView) view.findViewById(R.id.id_item_router_action_title);
        }
    }

    public ActionUnitAdapter(ArrayList<ToolsBoxPresenter.ToolItem> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    private OnItemClickListener listener;
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ActionHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ActionHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // leaving RecyclerView to attach the view itself.
        View view = inflater.inflate(R.layout.item_router_action_unit, parent, false);
        return new ActionHolder(view);
    }

    public void bindHolder(ActionHolder holder, int position) {
        holder.icon.setImageResource(items.get(position).icon);
        holder.title.setText(items.get(position).title);
        // The listener is read at click time, so it must be set before any row is tapped. The
        // position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v->listener.onItemClick(holder.itemView, position));
    }
}
