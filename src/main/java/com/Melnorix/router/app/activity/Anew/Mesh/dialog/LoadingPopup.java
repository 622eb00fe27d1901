/*
 * Shows a full-screen popup with a spinning icon and a message, then lets callers switch it to a
 * saving or saved state and slide it away. All state lives in static fields set by show, so only
 * one popup is tracked at a time and the other methods act on whichever popup show created last.
 * The usual order is show, then optionally showSaving, updateStatus or markSaved, then dismiss.
 * Every method except show does nothing when no popup is tracked. dismiss closes at once if the
 * owning activity is finishing; otherwise it waits one second and slides the content down before
 * closing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.Logger2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoadingPopup {

    /**
     * Static references shared by all methods; show overwrites them on each call, and dismiss
     * clears them when the activity is finishing.
     */
    private static ImageView popupImage;
    private static TextView popupText;
    private static PopupWindow popupWindow;
    /**
     * Owner of the popup, checked with isFinishing to choose between closing at once, animating
     * out, or ignoring updates.
     */
    private static Activity activity;
    private static View contentView;


    /**
     * Requires context to be an Activity, since it is cast and kept. Inflates the layout without a
     * root, slides the content up from 100 pixels below its place over 300 ms, starts the icon
     * spinning and shows the window centred over parent. If showing throws
     * IllegalArgumentException it is only logged, and the window is still stored and returned.
     */
    public static PopupWindow show(Context context, View parent, int resId) {
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.ms_bottom_pop_layout, null, false);
        contentView = view.findViewById(R.id.pop_content_layout);
        popupImage = (ImageView) view.findViewById(R.id.pop_img);
        popupText = (TextView) view.findViewById(R.id.pop_info);

        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", 100, 0);
        animator.setDuration(300);
        animator.start();

        Animation mImageView_rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
        // Linear interpolation keeps the spin at a constant speed instead of easing in and out on
        // each turn.
        LinearInterpolator lin = new LinearInterpolator();
        mImageView_rotateAnimation.setInterpolator(lin);
        popupImage.startAnimation(mImageView_rotateAnimation);
        popupText.setText(resId);

        // The window fills parent's window in both directions and is neither focusable nor
        // dismissed by outside touches.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // 设置弹出窗体需要软键盘,防止有EditText的时候键盘被遮盖
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        try {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } catch (IllegalArgumentException e) {
            Logger2.debug("-----", "pop显示异常");
        }
        return popupWindow;
    }

    /**
     * Both branches act only while a popup is showing. If the activity is finishing, the window is
     * dismissed right away and every static reference is dropped, so the finished activity's views
     * are not kept. Otherwise the current window, content and activity are copied into locals
     * before the one-second timer, so a later show call that replaces the statics does not
     * redirect this dismissal.
     */
    public static void dismiss() {
        if (popupWindow != null && popupWindow.isShowing() && activity.isFinishing()) {
            try {
                popupWindow.dismiss();
            } catch (IllegalArgumentException e) {
                Logger2.debug("-----", "activity消失了");
            }
            popupWindow = null;
            activity = null;
            contentView = null;
            popupImage = null;
            popupText = null;
            return;
        }
        if (popupWindow != null && popupWindow.isShowing() && !activity.isFinishing()) {
            final PopupWindow window = popupWindow;
            final View content = contentView;
            final Activity owner = activity;
            // The timer delivers on the main thread because the animation and dismiss touch views.
            // After one second the content slides 100 pixels down over 200 ms, and the window is
            // dismissed when the slide ends.
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    content.clearAnimation();

                    ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", 0, 100);
                    animator.setDuration(200);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // These checks are repeated because the window or the activity
                            // may have changed before the slide-out ended.
                            if (!owner.isFinishing() && window.isShowing()) {
                                try {
                                    window.dismiss();
                                } catch (IllegalArgumentException e) {
                                    Logger2.debug("-----", "activity消失了");
                                }

                                // Cleared only when this window is still the current one, so later
                                // showSaving and updateStatus calls return early.
                                if (popupWindow == window) {
                                    popupWindow = null;
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animator.start();
                }
            });
        }
    }

    /**
     * Does nothing when no popup is tracked or its activity is finishing; otherwise it replaces
     * the icon with the saving image, restarts the spin and sets the message.
     */
    public static void showSaving(Context context, int resId) {
        if (popupWindow == null || activity.isFinishing()) return;
        Animation mImageView_rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
        LinearInterpolator lin = new LinearInterpolator();
        mImageView_rotateAnimation.setInterpolator(lin);
        if (popupImage != null && popupText != null) {
            popupImage.setImageResource(R.mipmap.ic_saving);
            popupImage.startAnimation(mImageView_rotateAnimation);
            popupText.setText(resId);
        }
    }

    /**
     * With isSaving false, this stops the spin and shows the saved icon. With isSaving true, it
     * only makes the icon visible and leaves its animation alone. The message is set in both
     * cases.
     */
    public static void updateStatus(boolean isSaving, int resId) {
        if (popupWindow == null || activity.isFinishing()) {
            return;
        }

        if (!isSaving) {
            popupImage.clearAnimation();
            popupImage.setImageResource(R.mipmap.ic_saved);
        } else {
            popupImage.setVisibility(View.VISIBLE);
        }
        popupText.setText(resId);
    }

    /**
     * Acts only on a showing popup. When result is true, the saved icon and message are set first,
     * so with a live activity they stay on screen through dismiss's one-second delay. When false,
     * the icon and message are left as they were. The popup is dismissed either way.
     */
    public static void markSaved(boolean result, int resId) {
        if (popupWindow != null && popupWindow.isShowing()) {
            if (result) {
                popupImage.clearAnimation();
                popupImage.setImageResource(R.mipmap.ic_saved);
                popupText.setText(resId);
            }
            dismiss();
        }
    }
}
