/*
 * Runs a two-phase Wi-Fi check-and-optimize screen, timed by RxJava intervals observed on the main
 * thread. The View2 callback showRouterInfo passes the router's chan_2g_sta level to
 * animateToLevel. That method maps the level to a target score and runs a 34-tick check: it lowers
 * the shown score from 100 to the target and marks four check rows done. Below full marks the
 * accelerate button appears, and pressing it runs startOptimizeAnimation, which raises the score
 * toward 100 while it replaces the rows with four optimize items and ticks them. Both phases share
 * the progress field. A target of 100 after the check, or the fourth optimize checkmark, opens the
 * full-mark screen through navigateTo.
 */
package com.Melnorix.router.app.activity.Anew.WifiAcclerate;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.WifiAcclerateFullMarkActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.RadarView;
import com.Melnorix.router.app.view.RaderWheelView;
import com.Melnorix.router.app.view.recycleviewUtils.ItemAnimator.OvershootItemAnimator;
import com.Melnorix.router.app.view.recycleviewUtils.ItemAnimator.SlideItemAnimator;
import com.Melnorix.router.app.view.recycleviewUtils.LinearDividerDecoration;
import com.Melnorix.router.app.view.recycleviewUtils.RecyclerWifiAcclerateAdapter;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0505Parser;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WifiAcclerateActivity extends  BaseActivity<WifiAcclerateContract.Presenter> implements View.OnClickListener,WifiAcclerateContract.View2 {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.wifi_acclerate_radar_view)
    RadarView mRadarView;

    @Bind(R.id.wifi_acclerate_radar_wheel_view)
    RaderWheelView mRaderWheelView;

    @Bind(R.id.wifi_acclerate_tv_score)
    TextView scoreTv;

    @Bind(R.id.wifi_acclerate_tv_tip)
    TextView tipTv;


    @Bind(R.id.wifi_acclerate_layout_top)
    RelativeLayout topLayout;

    @Bind(R.id.wifi_acclerate_layout_top_1)
    View top1Layout;

    @Bind(R.id.wifi_acclerate_layout_top_2)
    View top2Layout;

    @Bind(R.id.wifi_acclerate_lv)
    RecyclerView wifiAcclerateLv;

    @Bind(R.id.wifi_acclerate_btn)
    Button acclerateBtn;

    @Bind(R.id.header)
    RelativeLayout header;

    @Bind(R.id.wifi_acclerate_layout_animator)
    RelativeLayout wifiAcclerateLayoutAnimator;

    @Bind(R.id.wifi_acclerate_layout_acclerate)
    RelativeLayout wifiAcclerateLayoutAcclerate;

    @Bind(R.id.image1)
    ImageView image1;

    @Bind(R.id.image2)
    ImageView image2;

    @Bind(R.id.image3)
    ImageView image3;

    @Bind(R.id.wifi_acclerate_tv_optimze_core)
    TextView optimzeCore;

    @Bind(R.id.wifi_optimize_tv_tip)
    TextView wifiOptimizeTvTip;

    @Bind(R.id.wifi_acclerate_layout_optimize)
    RelativeLayout wifiAcclerateLayoutOptimize;

    @Bind(R.id.wifi_acclerate_tv_check)
    TextView mCheckTips;


    private ObjectAnimator rotateAnimator1;
    private ObjectAnimator rotateAnimator2;
    private ObjectAnimator rotateAnimator3;



    private RecyclerWifiAcclerateAdapter adapter;


    private String[] checkNames;
    private String[] optimizeNames;

    /**
     * onDestroy unsubscribes both of these if they are still active.
     */
    private Subscription checkSubscription;
    private Subscription optimizeSubscription;

    /**
     * Score counter shared by both phases. It starts at 100 and the check ticks lower it step by
     * step until it equals targetScore; startOptimizeAnimation then resets it to targetScore and
     * raises it.
     */
    int progress;

    /**
     * Score the check phase ends on, set by animateToLevel: 50, or 60 to 100 in steps of 5.
     */
    private int targetScore;

    /**
     * Level after animateToLevel's mapping, so always 11 to 20; it sets the pace of the optimize
     * phase. It stays 0 until animateToLevel has run.
     */
    private int checkLevel;

    /**
     * Adapter index of the next row the optimize phase removes; it counts down from 3.
     */
    private int optimizeCountdown;

    private int pendingCount;

    private int tickCounter;

    /**
     * Optimize checkmarks shown so far; the fourth one ends the screen.
     */
    private int doneCount;

    /**
     * Milliseconds between check ticks, so the 34 ticks span about 10.2 seconds.
     */
    private int checkDuration;


    private Random random;

    /**
     * Text sent to the full-mark screen as the "result" extra; each caller sets it just before
     * calling navigateTo.
     */
    private String resultMessage;

    /**
     * Set once all four optimize items are checked; from then on onClick ignores the back button.
     */
    private boolean finished;


    public WifiAcclerateActivity(){
        rotateAnimator1 = new ObjectAnimator();
        rotateAnimator2 = new ObjectAnimator();
        rotateAnimator3 = new ObjectAnimator();
        progress = 100;
        optimizeCountdown = 0;
        tickCounter = 0;
        pendingCount = 0;
        doneCount = 0;
        checkDuration = 300;
        random = new Random();
        resultMessage = "";
        finished = false;

    }


    /**
     * 开启优化动画
     */
    public void startOptimizeAnimation(int level) {


        // Called from onClick with checkLevel (11 to 20), so 20 - level + 1 below gives 1 to 10
        // score ticks of 500 ms. Higher levels get fewer ticks because their targetScore is
        // already closer to 100. Four streams run at once: row removal, score growth, adding the
        // optimize rows and checking them.
        rotateAnimator1 = new ObjectAnimator();
        rotateAnimator2 = new ObjectAnimator();
        rotateAnimator3 = new ObjectAnimator();

        // image1 turns clockwise once every 500 ms and image3 turns the other way once every 1000
        // ms.
        startRotation(rotateAnimator1, image1, 90f, 450f, 500);

        startRotation(rotateAnimator3, image3, 360f, 0f, 1000);




        //数字动画
        optimzeCore.setText(String.valueOf(targetScore));
        //逐条消失动画
        optimizeCountdown = 3;
        // Five 100 ms ticks. The first four remove adapter rows 3, 2, 1 and 0, highest index first
        // so the lower indexes do not shift. The fifth switches to SlideItemAnimator for the rows
        // added next.
        Observable.interval(100L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(5)
                .subscribe(l -> {
                    //移除的条数
                    if (optimizeCountdown >= 0) {
                        adapter.removeItem(optimizeCountdown--);
                    } else {
                        //恢复动画效果
                        wifiAcclerateLv.setItemAnimator(new SlideItemAnimator(new OvershootInterpolator(1f)));
                    }
                }, v -> {
                });

        // For levels 12 to 20 targetScore is 5 × level, so the 21 - level ticks give 20 - level
        // steps of 5 plus a last tick that shows 100. Example: level 15, target 75, gives 6 ticks
        // showing 76–80, 81–85, 86–90, 91–95, 96–100, then 100.
        progress = targetScore;
        //数字增长
        Observable.interval(500L, 500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(20 - level + 1)
                .subscribe(l -> {
                    if (progress < 100) {
                        // Only a target of 50 (level 11) arrives here. One step of 10 puts
                        // progress on the 60-and-up track, so its 10 ticks also end on 100.
                        if (progress==50){
                            int core = progress + random.nextInt(10) + 1;
                            updateScoreColor(core);
                            optimzeCore.setText(String.valueOf(core));
                            progress+=10;
                        }else if (progress >= 60 && progress < 100) {
                            // The shown number is random but stays inside the current step of 5,
                            // so it never reads past the range of the following tick.
                            int core = progress + random.nextInt(5) + 1;
                            updateScoreColor(core);
                            optimzeCore.setText(String.valueOf(core));
                            progress+=5;
                        } else {
                            updateScoreColor(99);
                            optimzeCore.setText(String.valueOf(99));
                            progress+=5;
                        }
                    } else {
                        updateScoreColor(100);
                        optimzeCore.setText(String.valueOf(100));
                    }
                }, v -> {
                });


        //逐条添加优化项 档位越低间隔越长
        Observable.interval(500L, (20 - level + 1)*500 / 4, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(4)
                .subscribe(l -> {
                    // The period is (21 - level) × 500 / 4 ms in integer math: level 15 gives 750
                    // ms, so items appear at 500, 1250, 2000 and 2750 ms. Each goes in at position
                    // 0, so the newest sits on top; optimizeNames needs at least four entries.
                    adapter.addItem(optimizeNames[l.intValue()], 0);
                }, v -> {
                });


        //逐条打勾
        Observable.interval(500L + 200, (20 - level + 1)*500 / 4, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(4)
                .subscribe(l -> {
                    // Runs 200 ms behind the adding stream with the same period, so each tick
                    // checks the top child, where the row just added was inserted.
                    markItemChecked(0);
                }, v -> {
                });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_acclerate);
        ButterKnife.bind(this);
        // Must follow bind because both calls touch bound views. The adapter and string arrays set
        // up in setupViews must exist before startCheck can lead to showRouterInfo and
        // the check callback.
        updateScoreColor(100);
        setupViews();
        presenter.startCheck();
    }

    @Override
    protected void onDestroy() {
        if (checkSubscription != null && !checkSubscription.isUnsubscribed()) {
            checkSubscription.unsubscribe();
        }

        if(optimizeSubscription!=null&&!optimizeSubscription.isUnsubscribed()){
            optimizeSubscription.unsubscribe();
        }
        // mRadarView is nulled after release; showRouterInfo checks it for null, so a router reply
        // that arrives late does nothing.
        mRadarView.release();
        mRadarView = null;

        super.onDestroy();
    }


    //设置一个小圈的旋转
    private void startRotation(ObjectAnimator objectAnimator, ImageView imageView, float start, float end, int duration) {
        // A new animator is built on the view's rotation property for each call. A repeat count of
        // -1 is ValueAnimator.INFINITE, so with the linear interpolator the view spins at a
        // constant speed indefinitely.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", start, end);
        animator.setDuration(duration);
        //添加动画效果
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.start();
    }


    /**
     * 初始化控件和检测列表
     */
    private void setupViews() {
        btnBack.setOnClickListener(this);
        acclerateBtn.setOnClickListener(this);


        // The radar sweep runs through the whole check; animateToLevel's final step stops it.
        mRadarView.startAnimation();

        wifiAcclerateLv.setLayoutManager(new LinearLayoutManager(this));
        wifiAcclerateLv.addItemDecoration(new LinearDividerDecoration(context, LinearLayoutManager.VERTICAL));
        // This animator handles removing the initial rows; startOptimizeAnimation swaps in
        // SlideItemAnimator once they are gone.
        wifiAcclerateLv.setItemAnimator(new OvershootItemAnimator(new OvershootInterpolator(1f)));//自定义动画
        wifiAcclerateLv.getItemAnimator().setRemoveDuration(500);
        wifiAcclerateLv.getItemAnimator().setAddDuration(500);



        optimizeNames = getResources().getStringArray(R.array.wifi_acclerate_check_optimize_name);
        // checkNames is indexed by the check tick id, 0 to 33, so whichever array Constants.HAS_5G
        // selects needs at least 34 entries.
        checkNames = getResources().getStringArray(Constants.HAS_5G ? R.array.wifi_acclerate_check : R.array.wifi_acclerate_check_24);

        String[] mCheckNames = getResources().getStringArray(R.array.wifi_acclerate_check_name);
        // The initial rows are the check names; markItemDone later reaches them as children 0 to
        // 3.
        ArrayList<String> data = new ArrayList<>();
        for (String s : mCheckNames) {
            data.add(s);
        }
        adapter = new RecyclerWifiAcclerateAdapter(context, data);
        wifiAcclerateLv.setAdapter(adapter);
    }

    /**
     * Position is a child index among the RecyclerView's laid-out views, not an adapter position.
     * A NullPointerException while finding the row is printed and swallowed, so the check interval
     * keeps running.
     */
    private void markItemDone(int position) {
        try {
            View view = wifiAcclerateLv.getChildAt(position);
            RecyclerWifiAcclerateAdapter.MyHolder holder = (RecyclerWifiAcclerateAdapter.MyHolder)wifiAcclerateLv.getChildViewHolder(view);
            holder.mCheckDone.setVisibility(View.VISIBLE);
            holder.mRotateImageView.stopRotate();
            holder.mRotateImageView.setVisibility(View.GONE);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * 显示打勾图标 四条都完成后打开满分页面
     * @param position
     */
    private void markItemChecked(int position){
        // Uses the same row lookup as markItemDone but shows the checkmark icon. doneCount counts
        // calls, so the fourth call finishes the screen whichever row it marked.
        if (wifiAcclerateLv!=null) {
            View view = wifiAcclerateLv.getChildAt(position);
            RecyclerWifiAcclerateAdapter.MyHolder holder = (RecyclerWifiAcclerateAdapter.MyHolder)wifiAcclerateLv.getChildViewHolder(view);
            holder.mCheckImageView.setVisibility(View.VISIBLE);
            holder.mRotateImageView.stopRotate();
            holder.mRotateImageView.setVisibility(View.GONE);
            doneCount++;
            if(doneCount==4){
                // finished blocks the back button from here on. The 100 ms timer is kept in
                // optimizeSubscription so that onDestroy can cancel it.
                finished = true;
                optimizeSubscription = Observable.timer(100L,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l->{
                    rotateAnimator1.cancel();
                    rotateAnimator3.cancel();
                    // resultMessage must be set before navigateTo, which reads it into the intent.
                    resultMessage = getString(R.string.wifi_acclerate_full_mark_tip_optimize_over);
                    navigateTo(WifiAcclerateFullMarkActivity.class);
                },v->{});
            }
        }
    }




    //------------------------------------------------------------------




    @Override
    protected void initView() {
        // onCreate calls presenter.startCheck(), so the presenter must be assigned here before
        // then; setPresenter is left empty.
        presenter = new WifiAccelerationPresenter(this);
    }

    /**
     * 处理错误码信息
     *
     * @param errorCode 错误码
     */
    @Override
    public void showError(int errorCode) {
        // ErrorDialogs gets the first chance. Only when it returns false do the two codes below
        // open the login dialog.
        if (!ErrorDialogs.handleResponseCode(this, errorCode)) {
            if (errorCode == 9004 || errorCode == 9018) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }

    @Override
    public void setPresenter(WifiAcclerateContract.Presenter presenter) {
    }

    @Override
    public void showRouterInfo(Protocal0505Parser parser) {
        if(mRadarView!=null) {
            // chan_2g_sta is the raw level that animateToLevel maps; values -1 to 3, 11 to 20 and
            // anything else all get a target.
            animateToLevel(parser.chan_2g_sta);
        }
    }

    /**
     * 改变头部光波背景颜色
     * @param score
     */
    public void updateScoreColor(int score) {
        // Blends two stacked layers by alpha. Example: a score of 80 falls in the middle band,
        // where alpha = (80 - 75) × 0.04 = 0.2, so top2 shows at 0.2 and the orange top1 at 0.8.
        if (score > 90 && score <= 100) {
            top1Layout.setAlpha(1);
            top2Layout.setAlpha(1);
            top2Layout.setBackgroundColor(getResources().getColor(R.color.wifi_acclerate_green));
            top1Layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (score >= 75 && score <= 90) {
            // From 75 to 90 alpha rises from 0 to 0.6. top2's color is not set in this band, so it
            // keeps whatever color the previous call gave it.
            float alpha = (float) ((score - 75) * 0.04);
            top2Layout.setAlpha(alpha);
            top1Layout.setAlpha(1 - alpha);
            top1Layout.setBackgroundColor(getResources().getColor(R.color.wifi_acclerate_orange));
        } else {
            // Scores below 75 blend a red top1 into an orange top2: 50 gives alpha 0, fully red,
            // and 74 gives 0.96. Scores under 50 or over 100 also land here, which puts alpha
            // outside 0 to 1.
            float alpha = (float) ((score - 50) * 0.04);
            top2Layout.setAlpha(alpha);
            top1Layout.setAlpha(1 - alpha);
            top2Layout.setBackgroundColor(getResources().getColor(R.color.wifi_acclerate_orange));
            top1Layout.setBackgroundColor(getResources().getColor(R.color.wifi_acclerate_red));
        }
    }


    @Override
    public void navigateTo(Class mClass) {
        Intent intent = new Intent();
        intent.putExtra("result",resultMessage);
        // The full-mark screen starts and this one finishes only when ActivityStackManager reports
        // a WifiAcclerateActivity as the last activity. Otherwise the call does nothing, so a
        // timer firing while another screen is on top opens nothing.
        if (ActivityStackManager.getTheLastActvity() instanceof WifiAcclerateActivity) {
            intent.setClass(context, WifiAcclerateFullMarkActivity.class);
            this.startActivity(intent);
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // After the fourth optimize checkmark, back is ignored while the 100 ms timer
                // leads to the full-mark screen.
                if (!finished){
                    onBackPressed();
                }
                break;
            case R.id.wifi_acclerate_btn:
                // checkLevel comes from animateToLevel. Before that method has run it is 0, which
                // would give 21 score ticks.
                presenter.startAcclerate();
                wifiAcclerateLayoutAcclerate.setVisibility(View.GONE);
                wifiAcclerateLayoutOptimize.setVisibility(View.VISIBLE);
                startOptimizeAnimation(checkLevel);
                break;
            default:
                break;
        }
    }


    //档位越低 分数越低 优化时间越长
    public void animateToLevel(int level) {

        // Maps the raw level to a target score and a level of 11 to 20. -1 and 0 give 50 and 11; 1
        // gives 75 and 15; 2 and 3 give 100 and 20; 11 to 20 keep their level; anything else falls
        // back to 50 and 11. For levels 12 to 20, targetScore equals 5 × level.
        switch (level){
            case -1:
            case 0:
                targetScore = 50;
                level = 11;
                break;
            case  1:
                targetScore = 75;
                level = 15;
                break;
            case 2:
                targetScore = 100;
                level = 20;
                break;
            case 3:
                targetScore = 100;
                level = 20;
                break;
            case 11:
                targetScore = 50;
                break;
            case 12:
                targetScore = 60;
                break;
            case 13:
                targetScore = 65;
                break;
            case 14:
                targetScore = 70;
                break;
            case 15:
                targetScore = 75;
                break;
            case 16:
                targetScore = 80;
                break;
            case 17:
                targetScore = 85;
                break;
            case 18:
                targetScore = 90;
                break;
            case 19:
                targetScore = 95;
                break;
            case 20:
                targetScore = 100;
                break;
            default:
                targetScore = 50;
                level = 11;
                break;
        }
        this.checkLevel = level;

        //矫正时间 效果
        int finaltime;

        if (level < 4) {
            finaltime = 34 - (4 - level);
        } else {
            // With the level at 11 to 20, this gives finaltime = level + 13: 24 for level 11, 28
            // for 15 and 33 for 20.
            finaltime = 34 - (21 - level);
        }

        final int finalTime = finaltime;

        //一共34次
        final int mytarget = targetScore;

        // 34 ticks with ids 0 to 33, one every checkDuration ms, and each tick from finalTime on
        // lowers progress one step. For levels 12 to 20 that leaves 21 - level ticks for the 20 -
        // level steps of 5 down from 100, so only the last tick, id 33, finds progress at the
        // target.
        checkSubscription = Observable.interval(checkDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(34)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long id) {



                        Logger2.debug("id+finaltime", "id="+id+"finaltime="+finalTime);

                        if (null != mCheckTips) {
                            mCheckTips.setText(checkNames[id.intValue()]);


                            if (id.intValue() >= finalTime) {
                                // Example: target 75, finalTime 28. Ticks 28 to 32 show 95–99,
                                // 90–94, 85–89, 80–84 and 75–79 while progress drops to 95, 90,
                                // 85, 80 and 75. Tick 33 finds 75, which is not above the target,
                                // and takes the else branch.
                                if (progress > mytarget) {
                                    if (progress > 60) {
                                        progress = progress - (random.nextInt(5) + 1);
                                        Logger2.debug("progress", "" + progress);
                                        updateScoreColor(progress);
                                        scoreTv.setText(String.valueOf(progress));
                                        // (p + 5) / 5 * 5 - 5 rounds down to a multiple of 5: for
                                        // 97, 102 / 5 = 20, times 5 is 100, and minus 5 is 95.
                                        progress = (progress + 5) / 5 * 5 - 5;
                                    } else {
                                        // Only a target of 50 goes below 60. From 60 this shows
                                        // 50–59 and then floors progress to 50, one tick before
                                        // the end.
                                        progress = progress - (random.nextInt(10) + 1);
                                        Logger2.debug("progress", "" + progress);
                                        updateScoreColor(progress);
                                        scoreTv.setText(String.valueOf(progress));
                                        progress = progress / 10 * 10;
                                    }


                                } else {
                                    //分数小于等于目标分数的时候

                                    Logger2.debug("id, finalTIme", id.intValue() + "-" + finalTime + "--" + mytarget + "-"+progress);


                                    // The final colors snap to one band per target: 70 and under
                                    // use 50 (all red), 75 to 90 use 75 (all orange), and 95 and
                                    // 100 use 100 (green).
                                    if (targetScore <= 70) {
                                        updateScoreColor( 50);
                                    } else if (targetScore <= 90 &&targetScore > 70) {
                                        updateScoreColor( 75);
                                    } else {
                                        updateScoreColor( 100);
                                    }

                                    mRadarView.stopAnimation();
                                    mRadarView.setStart(0);
                                    mRadarView.setStopRoate(true);
                                    mRaderWheelView.stopWheel();
                                    scoreTv.setText(String.valueOf(mytarget));
                                    // The radar angle is the score as a share of 360 degrees; 75
                                    // gives 75 × 360 / 100 = 270.
                                    mRadarView.setCodeangel(mytarget * 360 / 100);
                                    mCheckTips.setVisibility(View.INVISIBLE);
                                    // Below full marks the user can accelerate. A target of 100
                                    // skips the optimize phase and opens the full-mark screen
                                    // after 100 ms.
                                    if (mytarget != 100) {
                                        mRadarView.startAnimation();
                                        acclerateBtn.setVisibility(View.VISIBLE);
                                        tipTv.setVisibility(View.VISIBLE);

                                    } else {
                                        mRadarView.stopAnimation();
                                        Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(a -> {
                                            resultMessage = getString(R.string.wifi_acclerate_full_mark_tip_check_over);
                                            navigateTo(WifiAcclerateFullMarkActivity.class);
                                        }, v -> {
                                        });
                                    }
                                }
                            }
                        }


                        // Apart from the score, check rows 0 to 3 are marked done at ids 0, 16, 31
                        // and 33. Those ticks fall 300 ms, 5.1 s, 9.6 s and 10.2 s after the
                        // interval starts.
                        switch (id.intValue()) {
                            case 0:
                                markItemDone(0);
                                break;
                            case 16:
                                markItemDone(1);
                                break;
                            case 31:
                                markItemDone(2);
                                break;
                            case 33:
                                markItemDone(3);
                                break;
                            default:
                                break;
                        }



                    }
                }, v -> {
                });
    }



}
