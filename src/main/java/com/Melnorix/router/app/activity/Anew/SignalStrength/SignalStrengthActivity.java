/*
 * Shows and changes the router's 2G channel power through a seek bar whose steps 0, 50 and 100
 * stand for the levels. On create it binds the views, asks the presenter for the current power and
 * reads the current Wi-Fi network id. onWifiPowerLoaded unpacks the mode and level into
 * savedProgress, and showPowerBar moves the bar there. The seek bar listener restyles the wheel
 * and enables Modify only when the chosen step differs from savedProgress. Modify packs the step
 * into a value for the presenter, whose callbacks update savedProgress and, on a local link, wait
 * and then rejoin the network.
 */
package com.Melnorix.router.app.activity.Anew.SignalStrength;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.wheelView;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0507Parser;

public class SignalStrengthActivity extends BaseActivity<SignalStrengthContract.SignalStrengthPresenter> implements
        View.OnClickListener, SignalStrengthContract.SignalStrengthView {

    /**
     * Bar step (0, 50 or 100) matching the power the router last reported or accepted; Modify is
     * enabled only while the snapped choice differs from it.
     */
    private int savedProgress;
    /**
     * Raw bar position from the last change; sendPowerCommand and onPowerSaved pick the level from
     * it, not from targetProgress.
     */
    private int currentProgress;
    private Dialog rebootWaitDialog;
    /**
     * Network id read in onCreate and rejoined through rebootManager after a save over a local
     * link.
     */
    private int rebootToken;
    private WifiConnector rebootManager;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.signal_strength_wheelview)
    wheelView mWheelview;
    @Bind(R.id.signal_strength_tv_mode)
    TextView modeTv;
    @Bind(R.id.signal_strength_tv_mode_tip)
    TextView modeTipTv;
    @Bind(R.id.wheel_view_layout)
    RelativeLayout wheelViewLayout;
    @Bind(R.id.signal_strength_seekBar)
    SeekBar mSeekBar;
    @Bind(R.id.signal_strength_btn_modify)
    Button modifyBtn;
    @Bind(R.id.signal_strength_tv_auto_link)
    TextView autoLinkTv;
    @Bind(R.id.header)
    RelativeLayout header;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.power_wrap)
    LinearLayout powerWrap;
    @Bind(R.id.signal_tv_high)
    TextView highTv;
    @Bind(R.id.signal_tv_medium)
    TextView mediumTv;
    @Bind(R.id.signal_tv_low)
    TextView lowTv;

    /**
     * Color sets handed to the wheel view for each level; onProgressChanged picks which one is
     * used.
     */
    private int[] highColors = {-10408802, -8037451, -4875308, -396034};
    private int[] mediumColors = {-12345903, -11360811, -7289115, -1772291};
    private int[] lowColors = {-15353493, -82068625, -215236743, -514995570};
    /**
     * Step the bar snaps to when touch ends; 5 is the start value and means no step chosen, which
     * stays so while powerMode is none of 0, 6 or 7.
     */
    private int targetProgress = 5;
    /**
     * Upper 16 bits of the loaded power value; modes 0 and 7 use three levels, mode 6 uses two,
     * and other values skip the bar logic.
     */
    private int powerMode = 0;


    private void initViews() {
        btnBack.setOnClickListener(this);
        headerTitle.setText(R.string.signalstreng_headertitle_signalstrength);

        modifyBtn.setOnClickListener(this);
        autoLinkTv.setOnClickListener(this);

        // The loading dialog is closed by onWifiPowerLoaded or showError, whichever the presenter
        // calls.
        showLoadingDialog2();
        presenter.loadWifiPower();

        // Created once here and reused by onPowerSaved and onDestroy.
        rebootWaitDialog = LoadingDialog.createLoadingDialog(this, getString(R.string.wifi_rebooting_wait));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Example: in mode 0, progress 60 falls in 25 to 74, so targetProgress becomes 50
                // and the medium style is shown; in mode 6 the same 60 gives 100 and the high
                // style.
                switch (powerMode) {
                    case 0:
                    case 7:
                        if (progress < 25) {
                            currentProgress = progress;
                            targetProgress = 0;
                            applyWheelStyle(lowColors, getString(R.string.signalstrength_title_low),
                                    getString(R.string.signalstrength_content_low), R.drawable.signal_green_bg);


                        } else if (progress >= 25 && progress < 75) {

                            currentProgress = progress;
                            targetProgress = 50;
                            applyWheelStyle(mediumColors, getString(R.string.signalstrength_title_medium),
                                    getString(R.string.signalstrength_content_medium), R.drawable.signal_blue_bg);


                        } else if (progress >= 75) {

                            currentProgress = progress;
                            targetProgress = 100;
                            applyWheelStyle(highColors, getString(R.string.signalstrength_title_high),
                                    getString(R.string.signalstrength_content_high), R.drawable.signal_purple_bg);


                        }

                        break;

                    case 6:
                        if (progress < 50) {

                            currentProgress = progress;
                            targetProgress = 0;
                            applyWheelStyle(mediumColors, getString(R.string.signalstrength_title_medium),
                                    getString(R.string.signalstrength_content_medium), R.drawable.signal_blue_bg);


                        } else {

                            currentProgress = progress;
                            targetProgress = 100;
                            applyWheelStyle(highColors, getString(R.string.signalstrength_title_high),
                                    getString(R.string.signalstrength_content_high), R.drawable.signal_purple_bg);


                        }


                        break;
                }


                // Runs for every mode, so dragging back to the saved step disables Modify again.
                if (targetProgress != savedProgress) {
                    modifyBtn.setEnabled(true);
                } else {
                    modifyBtn.setEnabled(false);
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // snap the bar to the step of the selected level
                if (targetProgress != 5) {

                    // This setProgress fires onProgressChanged again with the step itself, which
                    // stays in the same zone and style.
                    seekBar.setProgress(targetProgress);
                }

            }
        });
    }

    /**
     * Counts how often n can be halved before reaching 1, the floor of log base 2 for n of 1 or
     * more: 1 gives 0, 2 gives 1, 3 gives 1, 4 gives 2; 0 also gives 0.
     */
    private int floorLog2(int n) {


        int count = 0;

        n = n / 2;

        while (n != 0) {


            n = n / 2;

            count++;
        }


        return count;

    }


    /**
     * Packs the chosen level into the value sent by saveWifiPower, with the mode in the upper 16
     * bits and the level in the lower, the layout onWifiPowerLoaded reads. Mode 0 sends only the
     * level, 3, 2 or 1 from low to high; for example 458754 is 0x70002, mode 7 with level 2.
     */
    private void sendPowerCommand() {
        switch (powerMode) {

            case 0:
                if (currentProgress < 25) {

                    presenter.saveWifiPower(3);


                } else if (currentProgress >= 25 && currentProgress < 75) {

                    presenter.saveWifiPower(2);


                } else if (currentProgress >= 75) {

                    presenter.saveWifiPower(1);


                }
                break;
            // Mode 6 sends level 2 (0x60002) below 50 and level 4 (0x60004) otherwise, the inverse
            // of the floorLog2 mapping in onWifiPowerLoaded.
            case 6:
                if (currentProgress < 50) {

                    presenter.saveWifiPower(393218);

                } else {

                    presenter.saveWifiPower(393220);

                }


                break;

            case 7:
                if (currentProgress < 25) {

                    presenter.saveWifiPower(458753);

                } else if (currentProgress >= 25 && currentProgress < 75) {

                    presenter.saveWifiPower(458754);


                } else if (currentProgress >= 75) {

                    presenter.saveWifiPower(458756);

                }


                break;
            // No request is sent for an unknown mode, so the saving dialog opened in onClick is
            // closed here.
            default:
                dismissSavingDialog();
                break;
        }


    }



    @Override
    protected void initView() {
        // The presenter is created here with this activity as its view; setPresenter is empty, so
        // this is the only assignment in these files.
        presenter=new SignalStrengthPresenterImpl(this);
    }


    @Override
    public void showError(int errorCode) {
        dismissLoadingDialog();
        // Fallback step when loading or saving fails: 0 in the two-level mode 6, otherwise the
        // middle step, so the bar still shows a position.
        savedProgress = powerMode == 6 ? 0 : 50;


        showPowerBar();
        boolean handled = ErrorDialogs.handleResponseCode((Activity) context, errorCode);
        // For code 82 the bar and its labels are hidden again right after showPowerBar made them
        // visible, and the tips text is shown instead.
        if (errorCode == 82) {
            mSeekBar.setVisibility(View.GONE);
            tips.setVisibility(View.VISIBLE);
            powerWrap.setVisibility(View.GONE);

        }
        // The login dialog appears for 9004 and 9018 only when ErrorDialogs did not handle the
        // code.
        if (!handled
                && (errorCode == 9004 || errorCode == 9018)) {

            DialogPlusFactory.getLoginDialog(context);
        }
    }

    @Override
    public void setPresenter(SignalStrengthContract.SignalStrengthPresenter presenter) {

    }

    @Override
    public void onWifiPowerLoaded(Protocal0507Parser parser) {
        dismissLoadingDialog();
        // the upper 16 bits hold the power mode, the lower 16 bits the level
        powerMode = (0xffff0000 & parser.chan_2g_power) >> 16;


        // Example: 0x70002 gives mode 7 and level 2, floorLog2(2) is 1, so savedProgress is 50. In
        // mode 0 the raw value is the level, so 3, 2 and 1 give 0, 50 and 100; in mode 6 levels 2
        // and 4 give 0 and 100. Other modes leave savedProgress as it was.
        switch (powerMode) {
            case 0:
                savedProgress = (3 - parser.chan_2g_power) * 50;

                break;
            case 7:

                savedProgress = floorLog2(parser.chan_2g_power & 0xffff) * 50;
                break;
            case 6:
                savedProgress = floorLog2(parser.chan_2g_power & 0xffff) * 100 - 100;


                break;
        }


        showPowerBar();
    }

    @Override
    public void navigateTo(Class cls) {

    }

    public void applyWheelStyle(int[] colors, String mode, String tip, int layoutDrawable) {

        // Only mWheelview is tested, so the other views used below are assumed to be bound or
        // cleared together with it.
        if (mWheelview != null) {
            mWheelview.setColors(colors);
            mWheelview.startAnimation();
            modeTv.setText(mode);
            modeTipTv.setText(tip);
            wheelViewLayout.setBackgroundResource(layoutDrawable);

        }
    }


    @Override
    public void onSaveFailed(int code) {
        switch (code) {
            // 0x54, 0x55 and 0x56 (84 to 86) count as a successful save here, like 82 to 85 in the
            // presenter.
            case 0x54:
            case 0x56:
            case 0x55:

                onPowerSaved();
                break;

            default:
                try {

                    dismissSavingDialog();
                    modifyBtn.setEnabled(true);
                    // If the bar moves, the listener runs and sets Modify's state again from the
                    // restored step.
                    mSeekBar.setProgress(savedProgress);
                    ErrorDialogs.handleResponseCode((Activity) context, code);
                    ToastUtil.showById(R.string.save_failed);
                } catch (Exception e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
                break;

        }
    }


    public void showPowerBar() {

        if (mSeekBar != null) {
            switch (powerMode) {
                // Mode 6 has two levels, so the middle label is hidden and the low label renamed;
                // other modes keep the layout as it is.
                case 6:
                    lowTv.setText(R.string.signal_strengthen_norm_power);
                    mediumTv.setVisibility(View.GONE);
                    mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_indicator));


                    break;
            }
            mSeekBar.setVisibility(View.VISIBLE);
            powerWrap.setVisibility(View.VISIBLE);

            if (mSeekBar != null) {
                // SeekBar.setProgress does not call onProgressChanged when the value is unchanged,
                // so the bar is first moved to the opposite end, and the second call then runs the
                // listener that styles the wheel and sets Modify's state. Example: savedProgress 0
                // with the bar at 0 goes to 100, then back to 0.
                if (mSeekBar.getProgress() == savedProgress) {
                    mSeekBar.setProgress(savedProgress == 0 ? 100 : 0);
                }
                mSeekBar.setProgress(savedProgress);
            }
        }


    }





    @Override
    public void onPowerSaved() {
        dismissSavingDialog();
        // The saved step comes from currentProgress with the 25 and 75 thresholds for every mode.
        if (currentProgress < 25) {
            savedProgress = 0;

        } else if (currentProgress >= 25 && currentProgress < 75) {
            savedProgress = 50;

        } else if (currentProgress >= 75) {
            savedProgress = 100;

        }
        // Over a local link the reboot wait dialog is shown, and after 12 seconds the phone
        // rejoins the network id saved in onCreate on a worker thread; other link types only get a
        // success toast.
        if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
            if (rebootWaitDialog != null && !rebootWaitDialog.isShowing() && !isFinishing())
                rebootWaitDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The rejoin runs only if the activity is not finishing and the dialog is
                    // still showing, so a dialog already closed, as in onDestroy, skips it.
                    if (SignalStrengthActivity.this != null && !isFinishing()) {
                        if (rebootWaitDialog != null && rebootWaitDialog.isShowing()) {
                            rebootWaitDialog.dismiss();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    rebootManager.enableNetwork(rebootToken);
                                }
                            }).start();
                        }
                    }
                }
            }, 12000);
        } else {
            ToastUtil.showById(R.string.save_successfully);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.signal_strength_btn_modify:

                // The saving dialog opens before sendPowerCommand so its default branch can close
                // it; Modify then stays disabled until onSaveFailed or a bar change enables it.
                showSavingDialog();

                sendPowerCommand();
                modifyBtn.setEnabled(false);
                break;

            case R.id.signal_strength_tv_auto_link:


                try {

                    // Opens the link in a browser app; when none can handle it a toast is shown
                    // instead.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://api1.cloud.vendor.example/app/purchase_link/wireless_signal_amplifier/v1"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    ToastUtil.showById(R.string.about_focus_browser_failed);

                }


                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_strength);

        // Views must be bound before initViews, which sets listeners on them.
        ButterKnife.bind(this);
        initViews();
        rebootManager = new WifiConnector(context);
        // The current network id is stored now so onPowerSaved can rejoin it after a save over a
        // local link.
        rebootManager.scan();

        rebootToken = rebootManager.getCurrentNetworkId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window.
        if (rebootWaitDialog != null && rebootWaitDialog.isShowing())
            rebootWaitDialog.dismiss();
    }


}
