/*
 * Shows family rules as single-choice rows in a list widget. Each row shows the rule's name, and
 * the row at selectedPosition is drawn orange with its radio button checked. setRules swaps the
 * list and redraws it, while setSelectedPosition only stores the index. Row views are reused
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
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class FamilyRuleAdapter extends BaseAdapter {
    private List<Family.familyRule> rules;
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until an index is
     * set.
     */
    private int selectedPosition = -1;
    private Context context;

    public FamilyRuleAdapter(List<Family.familyRule> rules, Context context){
        this.rules = rules;
        this.context = context;
    }

    /**
     * This only records the index and does not notify, so rows already on screen keep their old
     * look until the list redraws.
     */
    public void setSelectedPosition(int postion){
        this.selectedPosition = postion;
    }

    public void setRules(List<Family.familyRule> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        return rules == null ? 0 : rules.size();
    }

    @Override
    public Object getItem(int position) {
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the slot, not the rule, after setRules.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RuleItemHolder holder;
        // A row is inflated only when there is no view to reuse; the holder constructor tags the
        // new view so the else branch can get the holder back.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_location_list_item, parent, false);
            holder = new RuleItemHolder(convertView);
        }else{
            holder = (RuleItemHolder) convertView.getTag();
        }

        String ruleName = rules.get(position).getName();
        holder.nameView.setText(ruleName);

        // Both branches set the colour and the check state, because a reused row may still carry
        // another row's highlight.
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
    public class RuleItemHolder{
        TextView nameView;
        RadioButton checkView;
        public RuleItemHolder(View itemView){
            nameView = (TextView) itemView.findViewById(R.id.location_list_item_name);
            checkView = (RadioButton) itemView.findViewById(R.id.location_list_item_check);
            itemView.setTag(this);
        }
    }
}
