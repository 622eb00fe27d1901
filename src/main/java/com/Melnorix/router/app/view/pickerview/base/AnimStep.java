package com.Melnorix.router.app.view.pickerview.base;

/**
 * One leg of BaseAnimView.animateSteps: scroll to position (x, y) in the given milliseconds.
 */
public class AnimStep {

    static final int DEFAULT_DURATION = 300;

    final int x;
    final int y;
    final int duration;

    private AnimStep(int x, int y, int duration) {
        this.x = x;
        this.y = y;
        this.duration = duration;
    }

    public static AnimStep of(int x, int y) {
        return new AnimStep(x, y, DEFAULT_DURATION);
    }

    public static AnimStep of(int x, int y, int duration) {
        return new AnimStep(x, y, duration);
    }
}
