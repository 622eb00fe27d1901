/*
 * Holds three index-aligned lists, texts, results and states, which add and removeItem grow and
 * shrink together, and binds each entry into a plain TextView. A row is drawn as a bold header
 * when its mode is 0 and its state is not -1; otherwise it is a plain row coloured by its mode.
 * headerPosition links updateItem back to the latest header. notifyEnabled lets a caller batch
 * many changes and refresh once.
 */
package com.Melnorix.router.app.view.newview.safe;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the step-by-step safety check. insertItem(text, 0) opens a section with a header that
 * starts as "checking"; appendItem adds a row to it; updateItem ends the section: the header turns
 * to state 1 (safe) or 2 (risk), and a non-null text is added as one more row. results holds each
 * row's mode, which the screen reads on a tap (1 login password, 2 Wi-Fi settings, 3 and 0 none).
 */
public class SafeCheckAdapter extends RecyclerView.Adapter<SafeCheckAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int HEADER = 0;

    private final Context context;
    private final ArrayList<String> texts;
    /**
     * Mode per row, index-aligned with texts; mode 0 also marks header rows.
     */
    public List<Integer> results = new ArrayList<>();
    /**
     * 0 means a header still checking, 1 safe and 2 risk. -1 marks rows added by appendItem or
     * updateItem so they never draw as headers, even with mode 0.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Index of the latest header row, or -1 when there is none; updateItem changes only this row.
     */
    private int headerPosition = -1;
    private boolean notifyEnabled = true;
    private OnItemClickListener clickListener;

    /**
     * The given list is kept, not copied, so reset() also empties it. Each initial text starts as
     * a grey header.
     */
    public SafeCheckAdapter(Context context, ArrayList<String> texts) {
        this.context = context;
        this.texts = texts;
        for (int i = 0; i < texts.size(); i++) {
            results.add(HEADER);
            states.add(0);
        }
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * While off, changes are not announced; the caller ends with notifyDataSetChanged.
     */
    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public void reset() {
        texts.clear();
        results.clear();
        states.clear();
        headerPosition = -1;
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    public void insertItem(String text, int type) {
        if (type == HEADER) {
            // The list size before adding equals the index the new row will get.
            headerPosition = texts.size();
        }
        add(text, type);
    }

    public void appendItem(String text, int mode) {
        add(text, mode);
        // Only the new last row is marked -1. Rows added by insertItem keep state 0 and show as
        // headers only when their mode is 0.
        states.set(texts.size() - 1, -1);
    }

    public void updateItem(String text, int state, int mode) {
        // With no open section, the state is dropped and only the optional row is added.
        if (headerPosition >= 0) {
            states.set(headerPosition, state);
            if (notifyEnabled) {
                notifyItemChanged(headerPosition);
            }
        }
        if (text != null) {
            add(text, mode);
            states.set(texts.size() - 1, -1);
        }
    }

    public void removeItem() {
        // Removes only the last row; with no rows it does nothing.
        int last = texts.size() - 1;
        if (last < 0) {
            return;
        }
        texts.remove(last);
        results.remove(last);
        states.remove(last);
        if (notifyEnabled) {
            notifyItemRemoved(last);
        }
    }

    /**
     * Rows the user fixes on another screen (modes 1 and 2).
     */
    public int getHandOptiCount() {
        return count(1) + count(2);
    }

    /**
     * Rows the router fixes itself once auto protection is turned on (mode 3).
     */
    public int getAutoOptiCount() {
        return count(3);
    }

    private int count(int mode) {
        int n = 0;
        // For example, results [0, 1, 3, 2, 3] gives 2 for mode 3, and getHandOptiCount on the
        // same list also gives 2.
        for (int m : results) {
            if (m == mode) {
                n++;
            }
        }
        return n;
    }

    private void add(String text, int mode) {
        texts.add(text);
        results.add(mode);
        states.add(0);
        if (notifyEnabled) {
            notifyItemInserted(texts.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int padding = AppUtils.dpToPx(context, 10);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(texts.get(position));
        int mode = results.get(position);
        // Header styling: the colour follows the section state.
        if (mode == HEADER && states.get(position) >= 0) {
            int state = states.get(position);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            // State 2 is red and 1 is green; any other state, such as 0 while still checking, is
            // grey.
            view.setTextColor(context.getResources().getColor(state == 2 ? R.color.safe_check_red
                    : state == 1 ? R.color.safe_check_green : R.color.text_grey));
        } else {
            view.setTypeface(Typeface.DEFAULT);
            // Modes 1 and 2 lead to another screen and are blue; all other plain rows are orange.
            view.setTextColor(context.getResources().getColor(
                    mode == 1 || mode == 2 ? R.color.text_blue : R.color.safe_check_orange));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so that rows inserted or removed after binding still report
                // the right index.
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(pos);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
