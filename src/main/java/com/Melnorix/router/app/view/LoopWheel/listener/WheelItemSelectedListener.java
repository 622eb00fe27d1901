package com.Melnorix.router.app.view.LoopWheel.listener;

/**
 * Called when a wheel comes to rest on an item after the user scrolled it.
 */
public interface WheelItemSelectedListener {
    void onItemSelected(int index);
}
