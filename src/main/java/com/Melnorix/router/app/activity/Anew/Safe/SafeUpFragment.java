/*
 * Shows the result of a safety check as a three-digit score, a coloured progress icon and tinted
 * digit masks, and lets the user start a new check. onActivityCreated starts the icon loading and
 * installs the listeners. setScore then either updates the digits at once or rolls them with an
 * animation while the activity's buttons are disabled. The icon's animation-end listener
 * re-enables those buttons and sets the restart button and the tip from currentScore. The tens
 * column's level listener recolours the page as its digit rolls.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.view.newview.SafeView;
import com.Melnorix.router.app.view.newview.TextSwitchView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SafeUpFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.id_safe_icon)
    SafeView idSafeIcon;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_safe_textswitch_hundred)
    TextSwitchView idSafeTextswitchHundred;
    @Bind(R.id.id_safe_textswitch_ten)
    TextSwitchView idSafeTextswitchTen;
    @Bind(R.id.id_safe_textswitch_one)
    TextSwitchView idSafeTextswitchOne;
    @Bind(R.id.id_safe_check_tips)
    TextView idSafeCheckTips;
    @Bind(R.id.id_safe_mark)
    TextView idSafeMark;
    @Bind(R.id.id_safe_restart_check)
    Button mRestartCheck;
    @Bind(R.id.safe_mask_hunderd_up)
    ImageView safeMaskHunderdUp;
    @Bind(R.id.safe_mask_hunderd_down)
    ImageView safeMaskHunderdDown;
    @Bind(R.id.safe_mask_ten_up)
    ImageView safeMaskTenUp;
    @Bind(R.id.safe_mask_ten_down)
    ImageView safeMaskTenDown;
    @Bind(R.id.safe_mask_one_up)
    ImageView safeMaskOneUp;
    @Bind(R.id.safe_mask_one_down)
    ImageView safeMaskOneDown;

    /**
     * Base duration in milliseconds for the digit rolls; the animated path of setScore sets it to
     * 1000.
     */
    int animDuration;
    /**
     * Last score shown. updateScore skips all work when the score is unchanged, and both the
     * animation-end listener and the restart intent read this value.
     */
    int currentScore;

    public static SafeUpFragment newInstance() {
        return new SafeUpFragment();
    }

    /**
     * Both mask helpers check only safeMaskHunderdUp for null and rely on all six masks being
     * bound and unbound together; the null case covers calls that arrive after unbind.
     */
    private void setUpMasks(int masksupbg) {
        if (safeMaskHunderdUp != null) {
            safeMaskHunderdUp.setBackgroundResource(masksupbg);
            safeMaskTenUp.setBackgroundResource(masksupbg);
            safeMaskOneUp.setBackgroundResource(masksupbg);
        }
    }

    private void setDownMasks(int masksupbg) {
        if (safeMaskHunderdUp != null) {
            safeMaskHunderdDown.setBackgroundResource(masksupbg);
            safeMaskTenDown.setBackgroundResource(masksupbg);
            safeMaskOneDown.setBackgroundResource(masksupbg);
        }
    }

    /**
     * Splits a score from 0 to 100 into digit columns and restyles the screen without animation.
     * For 87, oneInt is 7, tensTimesTen 80 and tenInt 8, so hundreds is blank, tens shows 8 and
     * ones shows 7. For 100, tenInt is 10, so hundreds shows 1 and tens shows 0. For 5, tenInt is
     * 0 and the tens column is left blank.
     */
    public void updateScore(int fiveIntScore) {
        // A repeated score returns here; currentScore is only updated at the end of the block.
        if (currentScore != fiveIntScore) {
            int oneInt = fiveIntScore % 10;
            int tensTimesTen = fiveIntScore - oneInt;
            int tenInt = tensTimesTen / 10;

            idSafeTextswitchHundred.setText(fiveIntScore == 100 ? "1" : "");
            idSafeTextswitchTen.setText(tenInt == 0 ? "" : tenInt == 10 ? "0" : "" + tenInt);
            idSafeTextswitchOne.setText("" + oneInt);
            ((SafeActivity) getActivity()).setContainerColor(getResources().getColor(fiveIntScore >= 90 ? R.color.safe_check_green : fiveIntScore >= 60 ? R.color.safe_check_orange : R.color.safe_check_red));
            // Uses the same thresholds as the container colour above: 90 or more is green, 60 to
            // 89 orange and anything lower red, so 75 gives orange.
            if (fiveIntScore >= 90) {
                setUpMasks(R.drawable.safe_mask_green_up);
                setDownMasks(R.drawable.safe_mask_green_down);
            } else if (fiveIntScore >= 60) {
                setUpMasks(R.drawable.safe_mask_orange_up);
                setDownMasks(R.drawable.safe_mask_orange_down);
            } else {
                setUpMasks(R.drawable.safe_mask_red_up);
                setDownMasks(R.drawable.safe_mask_red_down);
            }
            // Only a perfect score hides the restart button and shows the success tip.
            mRestartCheck.setVisibility(fiveIntScore == 100 ? View.GONE : View.VISIBLE);
            idSafeCheckTips.setText(fiveIntScore == 100 ? R.string.safe_check_success_tip : R.string.safe_check_tip);
            idSafeIcon.showProgress(fiveIntScore);
            currentScore = fiveIntScore;
        }
    }

    /**
     * When animate is true this takes the immediate updateScore path; when false it runs the roll
     * animation. On the roll path the activity's buttons stay disabled until the icon's
     * animation-end listener re-enables them. A separate timer shows the score mark after
     * animDuration plus 800 ms, 1800 ms in all, and ignores its errors.
     */
    public void setScore(int fiveIntScore, boolean animate) {
        if (animate) {
            updateScore(fiveIntScore);
        } else {
            // Set before the roll starts, so the animation-end listener and the restart intent see
            // the target score while the digits are still moving.
            currentScore = fiveIntScore;
            ((SafeActivity) getActivity()).disableButtons();
            animDuration = 1000;
            int oneInt = fiveIntScore % 10;
            int tensTimesTen = fiveIntScore - oneInt;
            // Roll counts come from the digits. For 87 the tens column rolls 10 - 8 + 1 = 3 steps
            // and the ones column 10 - 7 + 1 = 4. The hundreds column rolls 1 step for 100 and 2
            // otherwise, and the ones column rolls 1 step for 100. zip waits until all three
            // columns have emitted.
            int tenInt = tensTimesTen / 10;
            // Roll every digit column towards the target score, then let the icon show the progress
            Observable.zip(
                    idSafeTextswitchHundred.rollSpaces(animDuration, 800, fiveIntScore == 100 ? 1 : 2),
                    idSafeTextswitchTen.rollTens(animDuration, 800, 10 - tenInt + 1),
                    idSafeTextswitchOne.rollOnes(animDuration, 800, fiveIntScore == 100 ? 1 : 10 - oneInt + 1),
                    (integer, integer2, integer3) -> 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            // Hands the final score to the icon one second after the rolls end.
                            idSafeIcon.showProgressAfterDelay(1000, fiveIntScore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed roll still shows the final progress and the mark, so the
                            // screen still reaches its end state.
                            idSafeIcon.showProgressAfterDelay(1000, fiveIntScore);
                            idSafeMark.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Tracked with the fragment's other subscriptions so it can be
                            // disposed together with them.
                            subscriptions.add(this);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // zip emits once all three rolls have produced a value, so the icon is
                            // updated from the first combined value; the later completion calls
                            // the same handler again.
                            onCompleted();
                        }
                    });
            // Reveal the score mark once the digit rolls are done
            Observable.timer(animDuration + 800, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> idSafeMark.setVisibility(View.VISIBLE), throwable -> {
                            }
                    );
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_check;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        idSafeIcon.startLoading();
        // Runs when the icon animation ends. It picks the restart button visibility and the tip
        // from currentScore, then re-enables the activity buttons that the animated setScore
        // disabled.
        idSafeIcon.setAnimationEndListener(() -> {
            if (currentScore == 100) {
                mRestartCheck.setVisibility(View.GONE);
                idSafeCheckTips.setText(R.string.safe_check_success_tip);
            } else {
                mRestartCheck.setVisibility(View.VISIBLE);
                idSafeCheckTips.setText(R.string.safe_check_tip);
            }
            ((SafeActivity) getActivity()).enableButtons();
        });
        headerTitle.setText(R.string.tools_box_wifi_safe_check);
        tvSave.setVisibility(View.GONE);
        // Calls onBackPressed twice on the activity, so one press on this button performs two back
        // steps.
        btnBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
            getActivity().onBackPressed();
        });
        SafeActivity activity = ((SafeActivity) getActivity());
        // Starts green, the colour for a score of 90 or more, until a score or a level change
        // recolours it.
        activity.setContainerColor(getResources().getColor(R.color.safe_check_green));
        // Fired by the tens column while it rolls. Level nine gives green, levels eight and six
        // orange, and levels five and four red, so the page colour follows the digit as it passes.
        idSafeTextswitchTen.setAnimationSafeLevelListener(new TextSwitchView.SafeLevelListener() {
            @Override
            public void onLevelNine() {
                activity.setContainerColor(getResources().getColor(R.color.safe_check_green));
                setUpMasks(R.drawable.safe_mask_green_up);
                setDownMasks(R.drawable.safe_mask_green_down);
            }

            @Override
            public void onLevelEight() {
                activity.setContainerColor(getResources().getColor(R.color.safe_check_orange));
                setUpMasks(R.drawable.safe_mask_orange_up);
                setDownMasks(R.drawable.safe_mask_orange_down);
            }

            @Override
            public void onLevelSix() {
                activity.setContainerColor(getResources().getColor(R.color.safe_check_orange));
                setUpMasks(R.drawable.safe_mask_orange_up);
                setDownMasks(R.drawable.safe_mask_orange_down);
            }

            @Override
            public void onLevelFive() {
                activity.setContainerColor(getResources().getColor(R.color.safe_check_red));
                setUpMasks(R.drawable.safe_mask_red_up);
                setDownMasks(R.drawable.safe_mask_red_down);
            }

            @Override
            public void onLevelFour() {
                activity.setContainerColor(getResources().getColor(R.color.safe_check_red));
                setUpMasks(R.drawable.safe_mask_red_up);
                setDownMasks(R.drawable.safe_mask_red_down);
            }
        });
        mRestartCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_safe_restart_check:
                // Opens the restart check screen with the current score under the key mark and
                // request code 100.
                Intent intent = new Intent(activity, SafeReActivity.class);
                intent.putExtra("mark", currentScore);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
