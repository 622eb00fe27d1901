/*
 * Shows plain strings as single-choice rows in a list widget. The row at selectedPosition is drawn
 * orange with its radio button checked and the others black and unchecked. setSelectedPosition
 * only stores the index, so a redraw must follow before the change shows. Row views are reused
 * through a holder kept as the view's tag.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Melnorix.router.app.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
    private List<String> items;
    /**
     * -1 matches no row, so nothing is highlighted until an index is set.
     */
    private int selectedPosition = -1;
    private Context context;

    public StringListAdapter(List<String> items, Context context){
        this.items = items;
        this.context = context;
    }

    /**
     * No notify here; rows on screen keep their old look until the list redraws.
     */
    public void setSelectedPosition(int postion){
        this.selectedPosition = postion;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the strings carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A row is inflated only when there is no view to reuse; the ItemHolder constructor tags
        // it for the else branch.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_location_list_item, parent, false);
            holder = new ItemHolder(convertView);
        }else{
            holder = (ItemHolder) convertView.getTag();
        }

        String itemString = items.get(position);
        holder.nameView.setText(itemString);

        // Both branches set the colour and the check state, so a reused row drops any old
        // highlight.
        if(selectedPosition == position){
            holder.nameView.setTextColor(parent.getResources().getColor(R.color.basic_orange_bg));
            holder.checkView.setChecked(true);
        }else{
            holder.nameView.setTextColor(parent.getResources().getColor(R.color.text_black));
            holder.checkView.setChecked(false);
        }

        return convertView;
    }

    /**
     * Looks up the name and radio views once per inflated row and stores itself as the row's tag.
     */
    public class ItemHolder{
        TextView nameView;
        RadioButton checkView;
        public ItemHolder(View itemView){
            nameView = (TextView) itemView.findViewById(R.id.location_list_item_name);
            checkView = (RadioButton) itemView.findViewById(R.id.location_list_item_check);
            itemView.setTag(this);
        }
    }
}
