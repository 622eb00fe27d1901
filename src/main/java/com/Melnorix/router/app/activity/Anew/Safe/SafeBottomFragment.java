/*
 * Shows four safety items as toggles with indexes 0 to 3 (the manage-password, wifi-password,
 * hijack and attack toggles), each paired with a state text that replaces it after showStateTexts.
 * setAllStates loads the states into the toggles and into parser, whose guard info is what
 * setAutoSafeStates sends. A click records the toggle's new state in parser and sends it with
 * every toggle disabled. On success a score change goes to SafeActivity; on failure the previous
 * state is restored. The toggles start unclickable until the activity calls enableToggles.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SafeBottomFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.id_safe_check_manage_password)
    ToggleButton idSafeCheckManagePassword;
    @Bind(R.id.id_safe_check_login_state)
    TextView textLoginState;

    @Bind(R.id.id_safe_check_wifi_password)
    ToggleButton idSafeCheckWifiPassword;
    @Bind(R.id.id_safe_check_wl_state)
    TextView textWlState;

    @Bind(R.id.id_safe_check_hijack)
    ToggleButton idSafeCheckHijack;
    @Bind(R.id.id_safe_check_hijack_state)
    TextView textHijackState;

    @Bind(R.id.id_safe_check_attack)
    ToggleButton idSafeCheckAttack;
    @Bind(R.id.id_safe_check_attack_state)
    TextView textAttackState;

    /**
     * Holds the four auto states by index and can be chained through setAutoState. It has to
     * mirror the toggles, because its guard info is what each request sends.
     */
    Protocal1302Parser parser = new Protocal1302Parser();

    /**
     * Called with the toggle whose state the tap just flipped; a ToggleButton changes before its
     * click listener runs, so isChecked() is the requested new state, stored as 1 or 0.
     */
    private void toggleSafeItem(int state, ToggleButton button) {
        parser.setAutoState(state, button.isChecked() ? 1 : 0);

        // All four toggles are disabled, not only the clicked one, so no second request can start
        // while this one is pending.
        idSafeCheckAttack.setEnabled(false);
        idSafeCheckHijack.setEnabled(false);
        idSafeCheckManagePassword.setEnabled(false);
        idSafeCheckWifiPassword.setEnabled(false);

        requestService.setAutoSafeStates(parser.getGuard_info(), new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseJsonResult) {
                int score = 0;

                // Each index has its own weight: checking hijack (2) adds 8 and unchecking it
                // subtracts 8. With all four checked the weights total 9+11+8+12 = 40.
                switch (state) {
                    case 0: score = button.isChecked() ? 9 : -9; break;
                    case 1: score = button.isChecked() ? 11 : -11; break;
                    case 2: score = button.isChecked() ? 8 : -8; break;
                    case 3: score = button.isChecked() ? 12 : -12; break;
                }
                SafeActivity activity = (SafeActivity) getActivity();
                // A detached fragment has no activity; the callback then returns before scoring
                // and before the delayed re-enable is scheduled.
                if (activity == null) {
                    return;
                }
                activity.addScore(score);
                // Re-enable the toggles after a short delay on the main thread
                Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                    idSafeCheckAttack.setEnabled(true);
                    idSafeCheckHijack.setEnabled(true);
                    idSafeCheckManagePassword.setEnabled(true);
                    idSafeCheckWifiPassword.setEnabled(true);
                }, e -> {});

            }

            @Override
            public void onFailure(int status) {
                // Undoes the optimistic update: a toggle that was just checked gets parser set
                // back to 0 and is unchecked again, and the reverse for one that was just
                // unchecked.
                parser.setAutoState(state, button.isChecked() ? 0 : 1);
                button.setChecked(!button.isChecked());
                // These fields may already be null if the views were unbound before the response
                // arrived.
                if (idSafeCheckAttack != null && idSafeCheckHijack != null && idSafeCheckManagePassword != null && idSafeCheckWifiPassword != null) {
                    idSafeCheckAttack.setEnabled(true);
                    idSafeCheckHijack.setEnabled(true);
                    idSafeCheckManagePassword.setEnabled(true);
                    idSafeCheckWifiPassword.setEnabled(true);
                }
            }


        });
    }
    public void showStateTexts() {
        // INVISIBLE hides the toggles but keeps their layout space.
        idSafeCheckManagePassword.setVisibility(View.INVISIBLE);
        idSafeCheckWifiPassword.setVisibility(View.INVISIBLE);
        idSafeCheckAttack.setVisibility(View.INVISIBLE);
        idSafeCheckHijack.setVisibility(View.INVISIBLE);

        textLoginState.setVisibility(View.VISIBLE);
        textWlState.setVisibility(View.VISIBLE);
        textHijackState.setVisibility(View.VISIBLE);
        textAttackState.setVisibility(View.VISIBLE);
    }

    /**
     * Only a value of 1 checks a toggle, but parser receives the raw value, so a 2 leaves the
     * toggle unchecked while parser stores 2.
     */
    public void setAllStates(int password, int wlPassword, int hijack, int attack) {

        idSafeCheckManagePassword.setChecked(password == 1);
        idSafeCheckWifiPassword.setChecked(wlPassword == 1);
        idSafeCheckHijack.setChecked(hijack == 1);
        idSafeCheckAttack.setChecked(attack == 1);

        parser.setAutoState(0, password).setAutoState(1, wlPassword).setAutoState(2, hijack).setAutoState(3, attack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 turns all four states on, in both the toggles and parser.
        if (resultCode == 100) {
            setAllStates(1, 1, 1, 1);
        }
    }

    /**
     * Clickability is separate from the enabled flag that toggleSafeItem switches; a toggle reacts
     * to taps only when both are set.
     */
    public void enableToggles() {

        idSafeCheckManagePassword.setClickable(true);
        idSafeCheckWifiPassword.setClickable(true);
        idSafeCheckHijack.setClickable(true);
        idSafeCheckAttack.setClickable(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        idSafeCheckManagePassword.setOnClickListener(this);
        idSafeCheckWifiPassword.setOnClickListener(this);
        idSafeCheckAttack.setOnClickListener(this);
        idSafeCheckHijack.setOnClickListener(this);
        // Listeners are attached first, but the toggles stay unclickable until the activity calls
        // enableToggles.
        disableToggles();
    }

    public void disableToggles() {
        idSafeCheckManagePassword.setClickable(false);
        idSafeCheckWifiPassword.setClickable(false);
        idSafeCheckHijack.setClickable(false);
        idSafeCheckAttack.setClickable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_check_bottom;
    }

    @Override
    public void onClick(View v) {

        // Maps the clicked toggle's id to its index 0 to 3; the index picks both the parser slot
        // and the score weight.
        int state;
        switch (v.getId()) {
            case R.id.id_safe_check_manage_password:
                state = 0;
                toggleSafeItem(state, (ToggleButton) v);
                break;

            case R.id.id_safe_check_wifi_password:
                parser.setAutoState(1, idSafeCheckWifiPassword.isChecked() ? 0 : 1);
                state = 1;
                toggleSafeItem(state, (ToggleButton) v);
                break;

            case R.id.id_safe_check_hijack:
                state = 2;
                toggleSafeItem(state, (ToggleButton) v);
                break;

            case R.id.id_safe_check_attack:
                state = 3;
                toggleSafeItem(state, (ToggleButton) v);
                break;

        }
    }
}
