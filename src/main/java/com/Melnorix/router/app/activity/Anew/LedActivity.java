/*
 * Shows the router's LED switch and keeps it in step with the router. onCreate binds the views,
 * opens a loading dialog and asks for the LED status; on success the switch is set to the reported
 * state and shown, and only then given a listener that saves each change. A save that fails flips
 * the switch back without sending another request. A failed status load hides the switch, and both
 * failure paths send the status code to the shared error handling or the login dialog.
 */
package com.Melnorix.router.app.activity.Anew;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0700Parser;

public class LedActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.tv_save)
    TextView saveBtn;

    @Bind(R.id.led_btn_switch)
    ToggleButton switchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_led);
        ButterKnife.bind(this);

        // The back button is the only view given this activity as its click listener, so onClick
        // always goes back.
        backBtn.setOnClickListener(this);
        saveBtn.setVisibility(View.GONE);
        headerTitle.setText(R.string.led_headertitle_header);

        showLoadingDialog2();
        loadLedStatus();
    }

    private void loadLedStatus() {
        requestService.getLedStatus(new ICompletionListener() {
            @Override
            public void onFailure(int statusCode) {
                dismissLoadingDialog();
                // The switch is hidden when loading fails, since its state is unknown.
                if (switchBtn != null) {
                    switchBtn.setVisibility(View.GONE);
                }
                // handleResponseCode returns true when it has dealt with the code; otherwise 9004
                // and 9018 open the login dialog.
                if (ErrorDialogs.handleResponseCode(LedActivity.this, statusCode)) return;
                switch (statusCode) {
                    case 9004:
                    case 9018:
                        DialogPlusFactory.getLoginDialog(context);
                        break;
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                dismissLoadingDialog();
                Protocal0700Parser p = (Protocal0700Parser) result;
                if (switchBtn != null) {
                    // The listener is removed before setChecked so that showing the loaded state
                    // does not fire a save request.
                    switchBtn.setOnCheckedChangeListener(null);
                    // Only status 1 checks the switch; any other value leaves it unchecked.
                    switchBtn.setChecked(p.status == 1);
                    switchBtn.setVisibility(View.VISIBLE);
                    switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                            // Kept so the nested save callback can reattach this listener, because
                            // inside that callback this refers to the callback itself.
                            final CompoundButton.OnCheckedChangeListener self = this;
                            showSavingDialog();
                            requestService.setLedStatus(b, new ICompletionListener() {
                                @Override
                                public void onFailure(int statusCode) {
                                    dismissSavingDialog();
                                    // The switch is reverted with the listener detached, so
                                    // undoing the change sends no second request, and then the
                                    // listener is put back.
                                    compoundButton.setOnCheckedChangeListener(null);
                                    compoundButton.setChecked(!b);
                                    compoundButton.setOnCheckedChangeListener(self);
                                    if (!ErrorDialogs.handleResponseCode(LedActivity.this, statusCode)) {
                                        switch (statusCode) {
                                            case 9004:
                                            case 9018:
                                                DialogPlusFactory.getLoginDialog(context);
                                                break;
                                        }
                                    }
                                    // The failure toast shows for every failed save, also after an
                                    // error or login dialog.
                                    ToastUtil.showById(R.string.save_failed);
                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    dismissSavingDialog();
                                    ToastUtil.showById(R.string.save_successfully);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
