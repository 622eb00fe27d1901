/*
 * Hosts the restart stage of the safety check, in the same layout as SafeActivity. A
 * SafeStatusPresenter made in onCreate is resumed there once, and startRestart receives old states
 * (Protocal1300Parser) and new ones (Protocal1302Parser) to show. The top container is coloured
 * from the "mark" intent extra. Each onResume that follows a pause calls setAutoSafe(false) on the
 * presenter.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;

public class SafeReActivity extends BaseActivity<SafeContract.RestartView> implements SafeContract.RestartPresenter {

    @Bind(R.id.safe_check_up_contain)
    FrameLayout safeCheckUpContain;

    SafeContract.RestartView statusPresenter;
    
    boolean firstResume = false;

    SafeUpRestartCheckUpFragment upFragment;

    SafeRestartCheckBottomFragment bottomFragment;

    @Override
    protected void initView() {


    }

    @Override
    public void showError(int errorCode) {
        if (!ErrorDialogs.handleResponseCode(this, errorCode)) {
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
        // resume() runs here, and firstResume keeps the first onResume from calling
        // setAutoSafe(false).
        statusPresenter = new SafeStatusPresenter(this);
        statusPresenter.resume();
        firstResume = true;
        // A missing "mark" extra defaults to 90, which colours the container green.
        int mark = getIntent().getIntExtra("mark", 90);
        setScoreColor(mark);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on every pause, so each onResume that follows a pause calls setAutoSafe(false).
        firstResume = false;
    }

    @Override
    protected void onResume() {
        if (!firstResume) {
            statusPresenter.setAutoSafe(false);
        }
        super.onResume();
    }

    @Override
    public void setPresenter(SafeContract.RestartView presenter) {

    }

    @Override
    public void startRestart(Protocal1300Parser oldStates, Protocal1302Parser newStates, boolean resume) {
        // With resume true, both containers get new fragments built from the two state sets;
        // replace swaps out any fragments already there instead of adding more.
        if(resume) {
            bottomFragment = new SafeRestartCheckBottomFragment(oldStates, newStates);
            upFragment = new SafeUpRestartCheckUpFragment(oldStates, newStates);
            getSupportFragmentManager().beginTransaction().replace(R.id.safe_check_up_contain, upFragment, "safeUpRestartCheckUpFragment").commit();
            getSupportFragmentManager().beginTransaction().replace(R.id.safe_check_bottom_contain, bottomFragment, "safeRestartCheckFragment").commit();
        } else {
            // Otherwise the results go to the existing bottom fragment. If none was created yet
            // there is nothing to update, and the screen goes back.
            if (bottomFragment != null) {
                bottomFragment.showResults(oldStates, newStates);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void navigateTo(Class cls) {

    }

    /**
     * The thresholds are inclusive lower bounds: 90 or more is green, 60 to 89 is orange and below
     * 60 is red, so a mark of 75 gives orange.
     */
    public void setScoreColor(int score) {
        if (score >= 90) {
            setContainerColor(getResources().getColor(R.color.safe_check_green));
        } else if (score >= 60) {
            setContainerColor(getResources().getColor(R.color.safe_check_orange));
        } else {
            setContainerColor(getResources().getColor(R.color.safe_check_red));
        }
    }

    private void setContainerColor(int color) {
        safeCheckUpContain.setBackgroundColor(color);
    }

}
