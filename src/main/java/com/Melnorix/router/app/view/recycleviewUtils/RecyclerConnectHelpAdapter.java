/*
 * Shows each cause together with the solution at the same index as one row, inflating
 * item_connect_help for every holder.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RecyclerConnectHelpAdapter extends RecyclerView.Adapter<RecyclerConnectHelpAdapter.MyHolder>{
    private String[] causes;
    private String[] solutions;
    private Context context;

    public RecyclerConnectHelpAdapter(String[] causes, String[] solutions, Context context) {
        this.causes = causes;
        this.solutions = solutions;
        this.context = context;
    }

    @Override
    public RecyclerConnectHelpAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_connect_help, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerConnectHelpAdapter.MyHolder holder, int position) {
        holder.mCause.setText(causes[position]);
        holder.mSolution.setText(solutions[position]);
    }

    @Override
    public int getItemCount() {
        // The row count comes from causes alone, so solutions must be at least as long, or binding
        // a later row throws ArrayIndexOutOfBoundsException.
        return causes.length;
    }

    /**
     * Its fields are filled by ButterKnife.bind when the holder is created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.connect_help_tv_cause)
        TextView mCause;
        @Bind(R.id.connect_help_tv_solution)
        TextView mSolution;
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
