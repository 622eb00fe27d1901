/*
 * Hosts the safety-check screen: a top SafeUpFragment showing the score and a bottom
 * SafeBottomFragment with four toggles. setScore, setScores, showStateTexts and showError are the
 * entry points for updating the screen, while the bottom fragment reports each successful toggle
 * through addScore. currentScore mirrors the value last handed to the top fragment, so deltas can
 * be applied to it. The SafeCheckPresenter made in onCreate is resumed there once, resumed again
 * only on later onResume calls, paused in onPause and given onCheckFinished on back press and in
 * onDestroy.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;

public class SafeActivity extends BaseActivity<SafeContract.CheckView> implements SafeContract.CheckPresenter {

    @Bind(R.id.safe_check_up_contain)
    FrameLayout safeCheckUpContain;

    SafeContract.CheckView checkPresenter;

    boolean firstResume;

    int currentScore;

    SafeUpFragment upFragment;
    SafeBottomFragment bottomFragment;

    @Override
    protected void initView() {
    }

    @Override
    public void showError(int errorCode) {
        if (!ErrorDialogs.handleResponseCode(this, errorCode)) {
            // Codes that ErrorDialogs does not handle fall through to this check. Only 9004 and
            // 9018 then open the login dialog; any other unhandled code is ignored.
            if (errorCode == 9004 || errorCode == 9018) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_safe_check);
        ButterKnife.bind(this);
        checkPresenter = new SafeCheckPresenter(this);
        checkPresenter.resume();
        setupFragments();
        // Set after the presenter's first resume, so the onResume that follows creation does not
        // resume it a second time.
        firstResume = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkPresenter != null) {
            checkPresenter.onCheckFinished();
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Pops a back-stack entry only when more than two exist; otherwise the superclass
                // back handling runs. Only the back key is consumed, and every other key returns
                // false.
                if (getFragmentManager().getBackStackEntryCount() > 2) {
                    getFragmentManager().popBackStack();
                } else {
                    super.onBackPressed();
                }
                handled = true;
        }
        return handled;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }


    @Override
    protected void onPause() {
        super.onPause();
        checkPresenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            checkPresenter.resume();
        }
    }

    /**
     * Both fragments are kept in fields because setScore, setScores and showStateTexts call
     * straight into them and assume onCreate has already added them.
     */
    private void setupFragments() {

        upFragment = SafeUpFragment.newInstance();
        bottomFragment = new SafeBottomFragment();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.safe_check_up_contain, upFragment, "safeUpFragment").commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.safe_check_bottom_contain, bottomFragment, "safeBottomFragment").commit();


    }

    @Override
    public void setPresenter(SafeContract.CheckView presenter) {
    }

    @Override
    public void navigateTo(Class cls) {

    }

    @Override
    public void setScores(int password, int wlPassword, int hijack, int attack) {
        bottomFragment.setAllStates(password, wlPassword, hijack, attack);
    }

    @Override
    public void setScore(int score, boolean initial) {
        upFragment.setScore(score, initial);
        currentScore = score;
    }

    public void setContainerColor(int color) {
        safeCheckUpContain.setBackgroundColor(color);
    }

    @Override
    public void showStateTexts() {
        bottomFragment.showStateTexts();
    }

    public void addScore(int score) {
        if (upFragment != null) {
            // currentScore is updated before it is passed on: starting from 80, addScore(9) stores
            // and shows 89.
            upFragment.updateScore(currentScore += score);
        }
    }

    public void enableButtons() {
        if (bottomFragment != null) {
            bottomFragment.enableToggles();
        }
    }

    public void disableButtons() {
        if (bottomFragment != null) {
            bottomFragment.disableToggles();
        }
    }

    @Override
    public void onBackPressed() {
        if (checkPresenter != null) {
            checkPresenter.onCheckFinished();
        }
        if (getFragmentManager().getBackStackEntryCount() > 2) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
