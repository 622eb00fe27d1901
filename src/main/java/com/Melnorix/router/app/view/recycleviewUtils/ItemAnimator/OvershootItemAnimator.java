/*
 * Replaces DefaultItemAnimator's add and remove animations with ViewPropertyAnimator ones built by
 * the overridable hooks prepareAdd, animateIn and animateOut, here a scale from and to zero. Moves
 * and changes still go through the superclass. Each started row is recorded in running with its
 * kind. finish, reached from the animation's end or from endAnimation, removes the row, resets the
 * view, sends the matching dispatch, and reports all done once neither this class nor the
 * superclass still runs anything.
 */
package com.Melnorix.router.app.view.recycleviewUtils.ItemAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows grow in from nothing with the given interpolator and shrink away when removed; moves and
 * changes stay DefaultItemAnimator's.
 */
public class OvershootItemAnimator extends DefaultItemAnimator {

    private final Interpolator interpolator;
    /**
     * Rows being animated here, true for an add, false for a remove.
     */
    private final HashMap<RecyclerView.ViewHolder, Boolean> running = new HashMap<>();

    public OvershootItemAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    protected void prepareAdd(View view) {
        view.setScaleX(0f);
        view.setScaleY(0f);
    }

    protected ViewPropertyAnimator animateIn(View view) {
        return view.animate().scaleX(1f).scaleY(1f);
    }

    protected ViewPropertyAnimator animateOut(View view) {
        return view.animate().scaleX(0f).scaleY(0f);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Ends any earlier animation on the row first, so a leftover listener or state cannot mix
        // with the new one.
        endAnimation(holder);
        prepareAdd(holder.itemView);
        start(holder, true, animateIn(holder.itemView).setDuration(getAddDuration())
                .setInterpolator(interpolator));
        // False asks RecyclerView for no later runPendingAnimations pass, since the animation has
        // already started.
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        start(holder, false, animateOut(holder.itemView).setDuration(getRemoveDuration())
                .setInterpolator(null));
        return false;
    }

    private void start(final RecyclerView.ViewHolder holder, boolean add, ViewPropertyAnimator animation) {
        running.put(holder, add);
        if (add) {
            dispatchAddStarting(holder);
        } else {
            dispatchRemoveStarting(holder);
        }
        animation.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                finish(holder);
            }
        }).start();
    }

    private void finish(RecyclerView.ViewHolder holder) {
        // Null means this row was already finished, for example when the end callback follows an
        // endAnimation that already handled it. Each row therefore dispatches at most once.
        Boolean add = running.remove(holder);
        if (add == null) {
            return;
        }
        // Drops the listener from the view's shared animator so a later animation on the same view
        // does not call finish again.
        holder.itemView.animate().setListener(null);
        ViewAnimationReset.resetViewState(holder.itemView);
        if (add) {
            dispatchAddFinished(holder);
        } else {
            dispatchRemoveFinished(holder);
        }
        // Checks both this class's rows and the superclass's, so the finished signal comes only
        // after the last animation of either kind.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancels first and then finishes the row's bookkeeping here. super.endAnimation handles
        // any move or change the superclass tracks for the same row.
        item.itemView.animate().cancel();
        finish(item);
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        // Iterates a copy because endAnimation removes entries from running through finish.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running.keySet())) {
            endAnimation(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !running.isEmpty() || super.isRunning();
    }
}
