/*
 * Exposes a String array to the wheel, and each item's value equals its own index.
 */
package com.Melnorix.router.app.view.pickerview.wheel.adapter;

public class ArrayWheelAdapter extends WheelAdapter {
    /**
     * Kept as passed, without copying.
     */
    String[] items;
    public ArrayWheelAdapter(String[] items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return items[index];
    }

    @Override
    public int valueAt(int index) {
        return index;
    }

    @Override
    public int indexOf(int targetValue) {
        return 0;
    }

    @Override
    public void applyStartValue(int startValue) {

    }
}
