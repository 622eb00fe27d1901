/*
 * A TextSwitcher that animates a digit counting up by flipping through a symbol array one entry at
 * a time on RxJava timers; `makeView` supplies each TextView it shows. `rollTens`, `rollOnes` and
 * `rollSpaces` each return an Observable that does nothing until it is subscribed. On subscription
 * it waits `delay` ms on the main thread and then runs `animateDigits`, which shows one symbol per
 * tick, reports some digits to the SafeLevelListener, and schedules itself again until it reaches
 * `endIndex`, when it emits 1. The shared `mode` field is set when `rollTens` or `rollOnes` is
 * called, not when it is subscribed, so the most recent call sets the timing and the blanking for
 * every run still flipping.
 */
package com.Melnorix.router.app.view.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.Logger2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 上网安全数字从0开始翻转的TextSwitcher
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory{

    //数字0-9的反转数据
    private String digitSymbols[] = {"0", "9", "8", "7", "6", "5", "4", "3", "2", "1"};
    //空格和数字1的数据，用来显示百位数上的空格和数字1的动画
    private String spaceSymbols[] = {"1", " "};

    /**
     * "ten" blanks the symbol at index 10, "one" stretches the wait before index 1, and the
     * initial empty value enables neither.
     */
    private String mode = "";

    private Context context;

    private SafeLevelListener levelListener;

    /**
     * Each method is called with the integer value of the symbol just shown, not with its index;
     * no method exists for the other digits, so they report nothing.
     */
    public interface SafeLevelListener{
        /**
         * 当翻到数字4的时候
         */
        void onLevelFour();

        /**
         * 当翻到数字5的时候
         */
        void onLevelFive();

        /**
         * 当翻到数字6的时候
         */
        void onLevelSix();

        /**
         * 当翻到数字8的时候
         */
        void onLevelEight();

        /**
         * 当翻到数字9的时候
         */
        void onLevelNine();
    }

    /**
     * 数据位动画函数。
     * 实现将数据中的某个数据依次显示到屏幕上一遍，即为一次动画。
     * 多次动画可以前后链接即可。
     * @param intervalTime 每个数据显示的时间间隔
     * @param curIndex 起始显示数据的index值
     * @param endIndex 末尾显示数据的index值
     * @param mySymbols 显示数据的数组
     * @param subscriber 作为连接的传递数据类型
     */
    private void animateDigits(final int intervalTime, final int curIndex, final int endIndex, final String mySymbols[], final Subscriber<? super Integer> subscriber){
        // The timer waits before the symbol at `curIndex` is shown. In "one" mode the wait before
        // index 1 is 1.5 times the interval, e.g. 100 ms becomes 150 ms.
        int time = intervalTime;
        if(mode.equals("one") && curIndex == 1){
            time = time + intervalTime/2;
        }
        Observable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Outside "ten" mode, index 10 wraps through `% 10` back to the first symbol,
                    // so with `digitSymbols` it shows "0".
                    if(curIndex == 10 && mode.equals("ten")){
                        setText(" ");
                    }
                    else{
                        setText(mySymbols[curIndex % 10]);
                    }

                    // The `<= 9` check keeps the lookup inside a ten-entry array, and the blank
                    // check keeps " " away from `Integer.valueOf`. E.g. with `digitSymbols`, index
                    // 4 holds "6" and calls `onLevelSix`.
                    if(levelListener != null && curIndex <= 9 && !mySymbols[curIndex].trim().isEmpty()){
                        switch (Integer.valueOf(mySymbols[curIndex]).intValue()){
                            case 4:
                                levelListener.onLevelFour();
                                break;
                            case 5:
                                levelListener.onLevelFive();
                                break;
                            case 6:
                                levelListener.onLevelSix();
                                break;
                            case 8:
                                levelListener.onLevelEight();
                                break;
                            case 9:
                                levelListener.onLevelNine();
                                break;
                            default:
                                break;
                        }
                    }
                    // The run stops once the next index would reach `endIndex`, so the last symbol
                    // shown is at `endIndex - 1`. E.g. `endIndex` 3 shows "0", "9" and "8". The
                    // subscriber gets a single 1 and no `onCompleted`.
                    if(curIndex+1 == endIndex){
                        subscriber.onNext(1);
                    }
                    else{
                        animateDigits(intervalTime, curIndex+1, endIndex, mySymbols, subscriber);
                    }
                    // The flip animations are installed only after the first symbol is set. On a
                    // view that has none yet, index 0 appears without a flip and each later symbol
                    // flips in.
                    if(curIndex == 0){//从0开始显示的时候设置进入动画
                        setAniamtionDuring(200);
                    }
                }, throwable -> {
                    // A timer error ends the run, but the subscriber still receives 1, so anything
                    // waiting on that value carries on.
                    subscriber.onNext(1);
                    Logger2.debug("ccccccccccccccccccccccc", throwable.toString());
                }, () -> {

                });
    }

    public TextSwitchView(Context pContext, AttributeSet pAttributeSet) {
        // `setupFactory` must run in each constructor, because `setFactory` is what makes the
        // switcher obtain its two child views from `makeView`.
        super(pContext, pAttributeSet);
        context = pContext;
        setupFactory();
    }

    public TextSwitchView(Context pContext) {
        super(pContext);
        context = pContext;
        setupFactory();
    }

    /**
     *  设置ViewFactory。
     */
    private void setupFactory() {

        setFactory(this);
    }

    /**
     * 设置翻页动画
     */
    private void setAniamtionDuring(int during){
        // The animations are loaded from resources again on every call; the `during` argument does
        // not change them.
        Animation in = AnimationUtils.loadAnimation(context,R.anim.in_animation);
        Animation out = AnimationUtils.loadAnimation(context,R.anim.out_animation);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 十位数字的翻动动画，翻到第10个数据时显示空白。
     * @param delay 开始翻动前的延时
     * @param intervalTime 每个数字显示的时间间隔
     * @param endIndex 翻页最终到哪里
     */
    public Observable<Integer> rollTens(final int delay, final int intervalTime, final int endIndex){
        // Changing `mode` here, at call time, also affects any other roll already flipping or
        // created but not yet subscribed.
        mode = "ten";
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // The timer starts on each subscription, so subscribing twice runs two separate
                // flips on the same view.
                Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            animateDigits(intervalTime, 0, endIndex, digitSymbols, subscriber);
                        }, throwable -> {
                            subscriber.onNext(1);
                        });
            }
        });
    }

    /**
     * 个位数字的翻动动画，第二个数字显示前的间隔为1.5倍。
     * @param delay 开始翻动前的延时
     * @param intervalTime 每个数字显示的时间间隔
     * @param endIndex 个位数字翻页最终到哪里
     */
    public Observable<Integer> rollOnes(final int delay, final int intervalTime, final int endIndex){
        // Apart from the longer wait before index 1, this differs from `rollTens` in that index 10
        // shows "0" instead of a blank.
        mode = "one";
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            animateDigits(intervalTime, 0, endIndex, digitSymbols, subscriber);
                        }, throwable -> {
                            subscriber.onNext(1);
                        });
            }
        });
    }

    /**
     * 在数字1和空格之间翻动的动画
     */
    public Observable<Integer> rollSpaces(final int delay, final int intervalTime, final int endIndex){
        // Leaves `mode` as the last `rollTens` or `rollOnes` call set it and steps through "1" and
        // then " ". "1" has no listener method and " " is skipped, so neither reports a level.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            animateDigits(intervalTime, 0, endIndex, spaceSymbols, subscriber);
                        }, throwable -> {
                            subscriber.onNext(1);
                        });
            }
        });
    }
    /**
     * 重写工厂化的创建函数
     * @return 返回创建的View
     */
    @Override
    public View makeView() {
        // The text size is in sp, which is the default unit of `setTextSize(float)`. The same
        // style is used for both views the switcher alternates between.
        TextView textView = new TextView(context);
        textView.setTextSize(50);
        textView.setTextColor(getResources().getColor(R.color.white));

        textView.setGravity(Gravity.CENTER);
        // 创建参数对象
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置参数对象的对齐方式
        params.gravity = Gravity.CENTER;
        // 将参数绑定到显示域
        textView.setLayoutParams(params);

        return textView;
    }


    /**
     * Read on every tick of `animateDigits`; passing null stops level reports, including those of
     * runs already in progress.
     */
    public void setAnimationSafeLevelListener(SafeLevelListener listener){
        this.levelListener = listener;
    }
}
