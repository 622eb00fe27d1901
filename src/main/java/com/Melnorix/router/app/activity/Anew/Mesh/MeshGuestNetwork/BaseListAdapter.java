/*
 * Serves count and items straight from the stored list and uses the position as the item id. The
 * list is held by reference, so changes show after notifyDataSetChanged.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list; subclasses supply getView.
 */
public abstract class BaseListAdapter<T extends List> extends BaseAdapter {

    protected final T list;

    public BaseListAdapter(T list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
