package com.Melnorix.router.app.view.LoopWheel.adapter;

import java.util.List;

/**
 * Items of a LoopWheel WheelView; each item is drawn as its String.valueOf text.
 */
public class WheelAdapter<T> {

    private final List<T> items;

    public WheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
