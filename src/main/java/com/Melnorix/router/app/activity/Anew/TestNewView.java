/*
 * Test screen that renders three MyGridView grids of placeholder items, each cell a third of the
 * screen width, and toggles the second grid with a button. Expanding slides idTestMoveView via
 * translationY from the second grid's top to its bottom, fades that grid in, and enlarges the
 * outer layout all when the slide starts. Collapsing reverses the slide, fades the grid out, and
 * shrinks all when the slide ends. The expanded flag records which of the two the next tap runs.
 */
package com.Melnorix.router.app.activity.Anew;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.MyGridView;

import java.util.ArrayList;
import java.util.TimerTask;

public class TestNewView extends BaseActivity {

    @Bind(R.id.id_mygrid_view_0)
    MyGridView idMygridView;
    @Bind(R.id.id_mygrid_view_1)
    MyGridView idMygridView1;
    @Bind(R.id.id_test_button_expand)
    Button idTestButtonExpand;
    @Bind(R.id.id_mygrid_view_2)
    MyGridView idMygridView2;
    @Bind(R.id.id_test_move_view)
    LinearLayout idTestMoveView;
    @Bind(R.id.id_all_test)
    LinearLayout all;

    /**
     * False at start, so the first tap expands; it flips when an animation starts rather than when
     * it ends, so a tap during the 250 ms run starts the opposite animation at once.
     */
    boolean expanded;


    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        ArrayList<MyGridView.GridItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            items.add(MyGridView.GridItem.of(R.mipmap.router_update_icon, null, "hehe"));
        }

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is integer-divided, so a 1080-pixel display gives 360-pixel cells; three columns
        // by one row fit the three items.
        idMygridView.setColumns(3).setRows(1).setItems(items).setItemSize(windowManager.getDefaultDisplay().getWidth() / 3).render();

        ArrayList<MyGridView.GridItem> item1 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            item1.add(MyGridView.GridItem.of(R.mipmap.router_update_icon, null, "hehe"));
        }
        // Six items fill three columns by two rows; this grid draws no top divider.
        idMygridView1.setColumns(3).setRows(2).setItems(item1).setShowTopDivider(false).setItemSize(windowManager.getDefaultDisplay().getWidth() / 3).render();


        ArrayList<MyGridView.GridItem> item2 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            item2.add(MyGridView.GridItem.of(R.mipmap.router_update_icon, null, "hehe"));
        }
        idMygridView2.setColumns(3).setRows(2).setItems(item2).setItemSize(windowManager.getDefaultDisplay().getWidth() / 3).render();


        idTestButtonExpand.setOnClickListener(view -> {
            if (expanded) {
                collapseList();
            } else {
                expandList();
            }
        });
    }

    private void expandList() {
        // translationY is an absolute offset from the laid-out position, so the view moves from an
        // offset equal to the grid's top to one equal to its bottom, for example from 200 to 500
        // px, using the layout values at the moment of the tap.
        ObjectAnimator animator = ObjectAnimator.ofFloat(idTestMoveView, "translationY", idMygridView1.getTop(),
                idMygridView1.getBottom());
        animator.setDuration(250);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // TimerTask serves only as a Runnable here.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) all.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        // The new height is the current bottom of all plus the grid's bottom, for
                        // example 1200 + 500 gives 1700 px, applied as the slide begins so the
                        // moved view has room.
                        params.height = all.getBottom() + idMygridView1.getBottom();
                        all.setLayoutParams(params);
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        // The fade runs alongside the slide with the same 250 ms duration and interpolator.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(idMygridView1, "alpha", 0, 1);
        alpha.setDuration(250);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        expanded = true;
        alpha.start();
    }

    private void collapseList() {
        // Same path in reverse, from the grid's bottom back to its top.
        ObjectAnimator animator = ObjectAnimator.ofFloat(idTestMoveView, "translationY", idMygridView1.getBottom(),
                idMygridView1.getTop());
        animator.setDuration(250);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Shrinking waits for the slide to end, so the outer layout only gets smaller once
                // the view has moved back up.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) all.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        // Subtracts the grid's bottom from the current bottom of all, for example
                        // 1700 - 500 gives 1200 px, using the layout values at that moment.
                        params.height = all.getBottom() - idMygridView1.getBottom();
                        all.setLayoutParams(params);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        // Fades the grid from fully opaque to transparent over the slide's 250 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(idMygridView1, "alpha", 1, 0);
        alpha.setDuration(250);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        expanded = false;
        alpha.start();
    }

}
