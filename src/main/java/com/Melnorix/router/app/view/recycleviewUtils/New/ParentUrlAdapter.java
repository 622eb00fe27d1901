/*
 * Adapter that shows one URL string per row, each with a remove button. A click on the button
 * reports the position the row was bound at to a single OnRemoveListener, and changing the list is
 * left to that listener.
 */
package com.Melnorix.router.app.view.recycleviewUtils.New;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;

import java.util.ArrayList;

public class ParentUrlAdapter extends BaseRecyclerAdapter<ParentUrlAdapter.ParentUrlViewHolder,String> {
    private OnRemoveListener removeListener;
    public ParentUrlAdapter(ArrayList<String> items, Context context) {
        super(items, context);
    }

    public ParentUrlViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ParentUrlViewHolder(inflater.inflate(R.layout.new_item_parent_url,parent,false));
    }

    @Override
    void bindItem(ParentUrlViewHolder holder, int position) {
        bindUrl(holder,position);
    }
    public void setRemoveListener(OnRemoveListener removeListener){
        this.removeListener=removeListener;
    }
    void bindUrl(ParentUrlViewHolder holder, int position){
        holder.urlText.setText(items.get(position));
        // Only rows bound after setRemoveListener get a button handler; a listener set later
        // reaches rows already on screen only when they are rebound.
        if(removeListener!=null){
            holder.removeButton.setOnClickListener(v->removeListener.onRemove(position));
        }
    }

    @Override
    public ParentUrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }


    /**
     * Both views are looked up by id in the constructor, and findViewById returns null for an id
     * missing from the row layout, leaving that field null.
     */
    public class ParentUrlViewHolder extends RecyclerView.ViewHolder{
        TextView urlText;
        ImageView removeButton;
        public ParentUrlViewHolder(View itemView) {
            super(itemView);
            urlText=(TextView)itemView.findViewById(R.id.id_parent_url_text);
            removeButton=(ImageView)itemView.findViewById(R.id.id_parent_url_remove);
        }
    }
    public interface OnRemoveListener{
        void onRemove(int position);
    }
}
