/*
 * Inflates rows from the control device item layout and reports a constant count of ten; it holds
 * no data list, so that count does not depend on any input.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ControlDevAdapter extends RecyclerView.Adapter {
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DevHolder devHolder = (DevHolder) holder;
        bindHolder(devHolder, position);
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public DevHolder createHolder(ViewGroup parent, int viewType) {
        // The adapter has no constructor taking a Context, so it takes one from the parent each
        // time a holder is created and uses it for inflation.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.ms_control_dev_item, parent,
                                                         false);
        return new DevHolder(view);
    }

    public void bindHolder(DevHolder holder, int position) {

    }

    /**
     * Its two fields are written directly by ControlDevAdapter$DevHolder$$ViewBinder during
     * ButterKnife.bind, so they must stay visible to that class.
     */
    public class DevHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.control_dev_icon)
        ImageView mDevIcon;
        @Bind(R.id.control_dev_name)
        TextView mDevName;

        public DevHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
