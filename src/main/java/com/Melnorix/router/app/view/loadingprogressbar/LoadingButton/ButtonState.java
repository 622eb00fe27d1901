/*
 * Snapshots a CircularProgressButton's enabled flag and progress so they can be pushed back later;
 * `updateProgress` refreshes only the progress and leaves the enabled flag as it was captured.
 */
package com.Melnorix.router.app.view.loadingprogressbar.LoadingButton;

import com.dd.CircularProgressButton;

class ButtonState {

    private boolean enabled;
    private int progress;


    public ButtonState(CircularProgressButton button) {
        enabled = button.isEnabled();
        progress = button.getProgress();
    }


    public void updateProgress(CircularProgressButton button) {
        progress = button.getProgress();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Changes at most one property per call: the progress if it differs, otherwise the enabled
     * flag, so a second call is needed when both differ.
     */
    public void restoreState(CircularProgressButton button) {
        if (button.getProgress() != getProgress()) {
            button.setProgress(getProgress());
        } else if (button.isEnabled() != isEnabled()) {
            button.setEnabled(isEnabled());
        }
    }
}
