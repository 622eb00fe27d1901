/*
 * Binds day labels into item_encrypt_mode rows, with a check icon per day taken from a parallel
 * 0/1 array. Each row's click flips its entry and refreshes the list. getSelectedDays returns that
 * same array, so the caller reads the toggled days after the dialog.
 */
package com.Melnorix.router.app.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Melnorix.router.app.R;

/**
 * Monday..Sunday multi-choice list for a DialogPlus. A tap on a row toggles that day; the
 * adapter works on its own copy of the selection (1 = chosen, 0 = not).
 */
public class WeekDayAdapter extends BaseAdapter {

    private final String[] labels;
    private final int[] selected;
    private final Context context;

    public WeekDayAdapter(String[] labels, int[] selected, Context context) {
        this.labels = labels;
        // Cloned so that toggles do not change the caller's array. The array must be at least as
        // long as labels.
        this.selected = selected.clone();
        this.context = context;
    }

    public int[] getSelectedDays() {
        return selected;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_encrypt_mode, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.encrypt_tv)).setText(labels[position]);
        // INVISIBLE keeps the icon's space, so the row text stays aligned whether the row is
        // checked or not.
        convertView.findViewById(R.id.encrypt_iv_choose)
                .setVisibility(selected[position] == 1 ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on each bind, so a recycled row toggles the position it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1 counts as unchosen and becomes 1 on a tap.
                selected[position] = selected[position] == 1 ? 0 : 1;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
