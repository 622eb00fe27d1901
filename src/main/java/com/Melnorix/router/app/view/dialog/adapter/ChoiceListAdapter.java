/*
 * Binds a list of labels into item_encrypt_mode rows and marks at most one of them with the check
 * icon. setSelectedPosition stores the index and refreshes the list, and getView compares each row
 * against it. A value of -1, or any index outside the list, leaves no row checked.
 */
package com.Melnorix.router.app.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;

import java.util.List;

/**
 * Single-choice list for a DialogPlus; the selected row shows the check mark.
 */
public class ChoiceListAdapter extends BaseAdapter {

    private final List<String> labels;
    private final Context context;
    /**
     * -1 means nothing is chosen.
     */
    private int selectedPosition = -1;

    public ChoiceListAdapter(List<String> labels, Context context) {
        this.labels = labels;
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so the text and check visibility are set again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_encrypt_mode, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.encrypt_tv)).setText(labels.get(position));
        // GONE rather than INVISIBLE, so unchecked rows do not keep space for the icon.
        convertView.findViewById(R.id.encrypt_iv_choose)
                .setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
