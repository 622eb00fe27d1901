/*
 * A square custom View that animates a security check through the three values of `state`. In
 * state 1 a shield fades out while a ring bitmap makes one turn. In state 2 the ring spins
 * endlessly. In state 3 thirty-six dots are drawn around a circle, with a share of them lit in
 * white according to the score percent. One ProgressAnimation drives every state by writing its
 * interpolated time into `progress` and invalidating the view; `onDraw` reads `progress` and
 * `state`, and moves itself from state 1 to state 2 by starting the loop. Callers run
 * `startLoading` first and then `showProgress` or `showProgressAfterDelay`; `setDuring` also
 * relies on the animation that `startLoading` creates.
 */
package com.Melnorix.router.app.view.newview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.Melnorix.router.app.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 上网安全界面的SafeView
 */
public class SafeView extends View {
    /**
     * 画进度背景的画笔
     */
    Paint trackPaint;

    /**
     * 画进度的画笔
     */
    Paint progressPaint;

    /**
     * 画盾牌的画笔
     */
    Paint shieldPaint;

    Paint textPaint;
    /**
     * 外圈圆环的半径的像素值
     */
    float iconRadius;

    /**
     * SafeView大小的像素值
     */
    int viewWidth, viewHeight;

    //图标的大小
    int shieldWidth;
    int shieldHeight;

    /**
     * 当前的进度
     */
    float progress;

    /**
     * 外环旋转的圆环的Bitmap
     */
    Bitmap rovalBitmap;

    /**
     * 盾牌的Bitmap
     */
    Bitmap shieldBitmap;

    /**
     * 动画的状态：
     * 状态一是盾牌逐渐消失，外环旋转一圈，结束后进入状态二。
     * 状态二是外环循环转圈。
     * 状态三是显示进度圆点。
     */
    int state = 1;

    /**
     * 圆环和盾牌旋转的动画
     */
    Animation animation;

    /**
     * 最后安全等级的百分比
     */
    private int percent = 65;

    /**
     * 进度圆点的半径
     */
    final int dotRadius = 8;
    /**
     * 动画运行时间
     */
    int duration = 2333;


    /**
     * 动画完成后回调函数接口
     */
    private AnimationEndListener endListener;

    /**
     * 每个dp的像素值
     */
    float density;


    /**
     * Called from `onDraw` in state 3 whenever `progress` equals exactly 1, which includes every
     * later redraw while the view stays in that state.
     */
    public interface AnimationEndListener{
        public void onAnimationEnd();
    }

    public SafeView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        initResources();
    }

    public SafeView(Context context, AttributeSet attr){
        super(context, attr);
        density = getResources().getDisplayMetrics().density;
        initResources();
    }

    /**
     * 初始化图标资源的函数
     */
    private void initResources(){
        rovalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.safe_icon_roval);
        // The division is done in integers before the value is stored, so a 201 by 201 bitmap
        // gives 100. State 3 places its dots this far above the centre, so they sit where the ring
        // was drawn.
        iconRadius = Math.min(rovalBitmap.getWidth(), rovalBitmap.getHeight()) / 2;
        shieldBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.safe_icon_shield);
        shieldWidth = shieldBitmap.getWidth();
        shieldHeight = shieldBitmap.getHeight();

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(this.getResources().getColor(R.color.white));

        trackPaint = new Paint();
        trackPaint.setColor(getResources().getColor(R.color.safe_gray));
        trackPaint.setAntiAlias(true);

        shieldPaint = new Paint();
        shieldPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(100);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * SafeView匀速循环旋转
     */
    private void startLoopAnimation(){
        // Each turn takes 1700 ms and restarts from 0, so `progress` sweeps from 0 to 1 over and
        // over and state 2 turns the ring by `progress` times 360 degrees. The linear interpolator
        // set in `startLoading` still applies.
        animation.setDuration(1700);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        this.startAnimation(animation);
    }

    /**
     * SafeView加速转到0度后接着开始转圈进度条的动画
     */
    private void startFinishAnimation(){
        // Replaces any running pass with a single 800 ms pass of the same animation. Because
        // `state` is already 3 when this runs from `showProgressAfterDelay`, the lit dots fill in
        // from none up to the final share.
        this.clearAnimation();
        animation.setDuration(800);
        animation.setRepeatCount(Animation.ABSOLUTE);
        this.startAnimation(animation);
    }

    /**
     * 开始上网安全的动画函数
     */
    public void startLoading(){
        // The animation is created only here, so `startFinishAnimation` and `setDuring` need this
        // method to have run first. Because the setup block runs once, a later call reuses
        // whatever duration and repeat settings earlier calls left on the animation.
        if(animation == null){
            animation = new ProgressAnimation();//创建动画对象

            animation.setDuration(1800);//设置动画运行的时间
            animation.setInterpolator(new LinearInterpolator());//设置动画的插入器，这里是匀速效果
            animation.setRepeatCount(0);//不循环
        }
        // Resetting to state 1 lets a repeated call replay the shield fade and the single turn.
        state = 1;
        this.startAnimation(animation);
    }

    /**
     * 显示上网安全的圆环的函数。
     * @param safeSorce 安全指数
     */
    public void showProgress(int safeSorce){
        // Jumps straight to the final picture: with `progress` at 1 and no animation running, the
        // next draw lights the full share of dots at once and, if a listener is set, reports the
        // end.
        state = 3;
        progress = 1f;
        percent = safeSorce;
        this.clearAnimation();

        invalidate();//请求界面刷新
    }

    /**
     * 延时显示上网安全圆环的函数。
     * @param millis 延时的时间，毫秒
     * @param safeSorce 安全指数的百分比
     */
    public void showProgressAfterDelay(int millis, final int safeSorce){
        // The timer fires on the main thread after `millis` milliseconds, so the state change and
        // the animation start happen on the UI thread.
        Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    percent = safeSorce;
                    state = 3;
                    startFinishAnimation();
                }, throwable -> {

                });
    }


    /**
     * 真正显示动画的地方
     */
    public class ProgressAnimation extends Animation {
        @Override
        protected void applyTransformation (float interpolatedTime, Transformation t) {
            // After the linear interpolator, `interpolatedTime` runs from 0 to 1 over each pass,
            // so `progress` is the fraction of the current pass that has elapsed.
            progress = interpolatedTime;// 通过 interpolatedTime 获得当前进度
            invalidate();   // 请求重绘
        }
    }

    /**
     * Stops the animation and recycles and nulls both bitmaps, so states 1 and 2 must not be drawn
     * again after this.
     */
    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        if(animation != null)
            animation.cancel();
        this.clearAnimation();
        if(rovalBitmap != null)
            rovalBitmap.recycle();
        rovalBitmap = null;
        if(shieldBitmap != null)
            shieldBitmap.recycle();
        shieldBitmap = null;
    }

    /**
     * 绘制函数，重写了View的onDraw()函数
     */
    @Override
    protected void onDraw(Canvas canvas){
        int i = 0;
        // Read on every draw; `onMeasure` makes the two values equal.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        switch (state){
            case 1://旋转的进度条+盾牌
                Matrix matrix = new Matrix();
                matrix.setTranslate(viewWidth / 2 - shieldWidth / 2, viewHeight / 2 - shieldHeight / 2);
                // `input` is the part of the turn still left. Above 0.2 the alpha scales with it,
                // e.g. `progress` 0.5 gives 127. From 0.2 down to just above 0 it holds at 51,
                // which is 0.2 times 255. At `progress` 1 it is 0.
                double input = 1 - progress;
                if(input > 0.2){
                    shieldPaint.setAlpha((int) (input * 255));
                }
                else if(input > 0){
                    shieldPaint.setAlpha(51);
                }
                else{
                    shieldPaint.setAlpha(0);
                }
                canvas.drawBitmap(shieldBitmap, matrix, shieldPaint);

                Matrix m = new Matrix();
                m.reset();
                // The bitmap is translated first so that its centre lands on the view centre, and
                // then rotated about that centre; e.g. `progress` 0.25 turns it 90 degrees.
                m.postTranslate(getWidth()/2-rovalBitmap.getWidth()/2, getHeight()/2-rovalBitmap.getHeight()/2);
                m.postRotate(progress*360f, getWidth()/2, getHeight()/2);
                canvas.drawBitmap(rovalBitmap, m, null);
                canvas.save();
                canvas.restore();
                // When the one-shot pass ends, `progress` is 1, and that final frame hands over to
                // the endless loop.
                if(progress == 1){
                    state = 2;
                    startLoopAnimation();
                }
                break;
            case 2://动态运行的进度圆环（未知进度）
                Matrix second = new Matrix();
                second.reset();
                second.postTranslate(getWidth()/2-rovalBitmap.getWidth()/2, getHeight()/2-rovalBitmap.getHeight()/2);
                second.postRotate(progress * 360f, getWidth()/2, getHeight()/2);
                canvas.drawBitmap(rovalBitmap, second, null);
                canvas.save();
                canvas.restore();
                break;
            case 3:
                // 以中心点画布
                canvas.translate(viewWidth / 2, 0);
                for (int dot = 0; dot < 36; dot++) {
                    canvas.drawCircle(0, viewHeight / 2 - iconRadius, dotRadius, trackPaint);
                    canvas.rotate(10, 0, viewHeight / 2);
                }

                canvas.save();
                canvas.restore();

                // The bound is computed in float, left to right. With `percent` 65 at `progress` 1
                // it is 23.4, so `i` runs from 0 to 23 and 24 dots are lit, going clockwise from
                // the top.
                for (; i < 36 * progress * percent / 100; i++) {
                    canvas.drawCircle(0, viewHeight / 2 - iconRadius, dotRadius, progressPaint);
                    canvas.rotate(10, 0, viewHeight / 2);
                }
                canvas.save();
                if(progress == 1 && endListener != null){
                    endListener.onAnimationEnd();
                }
                break;
            default:
                break;
        }
        super.onDraw(canvas);
    }

    /**
     * 测量函数。SafeView需要保证是个正方形，边长取宽高中较小的值。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The sizes are taken from the specs whatever their mode, and the smaller one is used for
        // both sides; e.g. 1080 by 600 becomes 600 by 600.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int initValue = (viewWidth >= viewHeight) ? viewHeight : viewWidth;
        this.setMeasuredDimension(initValue, initValue);
    }

    /**
     * 设置动画运行的时间
     * @param during 运行的时间
     */
    public void setDuring(int during){
        // Needs the animation that `startLoading` creates. It restarts that animation from the
        // beginning with the new duration, whatever the current state is.
        this.duration = during;
        animation.setDuration(duration);
        this.clearAnimation();
        startAnimation(animation);
    }

    /**
     * 设置动画界面运行结束的回调函数
     * @param listener 回调的接口
     */
    public void setAnimationEndListener(AnimationEndListener listener){
        this.endListener = listener;
    }
}
