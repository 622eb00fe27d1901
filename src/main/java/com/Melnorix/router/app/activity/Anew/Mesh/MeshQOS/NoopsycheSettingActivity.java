/*
 * Shows and edits a router's QoS rule: an on/off toggle plus download and upload limits typed in
 * units of 1024 and sent multiplied by 1024. On create the views are bound, the help tip gets a
 * tappable span that opens a speed-test site, and the presenter starts loading the current rule.
 * showQos sets the toggle, whose change handler stores the flag, switches between the open and
 * closed layouts and fills the fields from qosRule. Save checks the toggle and fields, builds a
 * new rule and hands it to the presenter, whose callbacks end in a toast.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshQOS;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.ClickableLinkSpan;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2308Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

import java.text.DecimalFormat;

public class NoopsycheSettingActivity extends BaseActivity<QosContract.QosPresenter> implements QosContract.QosView {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tlb_qos_set)
    ToggleButton tlbQosSet;
    @Bind(R.id.layout_interval)
    View layoutInterval;
    @Bind(R.id.close_status_layout)
    RelativeLayout closeStatusLayout;
    @Bind(R.id.et_download)
    EditText etDownload;
    @Bind(R.id.et_upload)
    EditText etUpload;
    @Bind(R.id.open_status_layout)
    LinearLayout openStatusLayout;
    @Bind(R.id.tv_tip)
    TextView tvTip;

    /**
     * Mirrors the toggle; only onCheckedChanged sets it, and it decides both the visible layout
     * and the save button's rule.
     */
    private boolean qosEnabled = false;
    /**
     * Last rule loaded or built for saving; null until showQos gets one, and while it is null a
     * save with QoS off sends zero speeds.
     */
    public Advance.QosRule qosRule;
    private String tipText = "";
    private String helpClickText = "";
    /**
     * Character range of the clickable help text inside tipText.
     */
    private int helpStart = 0;
    private int helpEnd = 0;
    private Uri helpUri;
    private ClickableLinkSpan helpSpan;
    private String language = "";
    public final String speedtestCnUrl = "http://speedtest.cn";
    public final String speedtestNetUrl = "http://speedtest.net";


    private void setupViews() {
        tvTitleName.setText(R.string.ms_noops_title);
        tvBarMenu.setText(R.string.save);

        helpClickText = getString(R.string.ms_noops_help_click);
        tipText = getString(R.string.ms_noops_help);

        helpSpan = new ClickableLinkSpan(context);
        helpSpan.setUnderlined(false).setListener(new ClickableLinkSpan.SpanClickListener() {
            @Override
            public void onSpanClicked() {
                openSpeedTest();
            }
        });

        // The help text must occur inside the tip, otherwise indexOf gives -1 and setSpan rejects
        // the range.
        helpStart = tipText.indexOf(helpClickText);
        helpEnd = helpStart + helpClickText.length();
        SpannableString s = new SpannableString(tipText);
        s.setSpan(helpSpan, helpStart, helpEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(s);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        // Color 0 is transparent, so tapping the link leaves no highlight.
        tvTip.setHighlightColor(0);

        language = AppUtils.getCurrentLanguage();

        // Loading is asynchronous; the toggle and fields are filled later through showQos.
        presenter.loadQos();

        etDownload.setFilters(new InputFilter[]{speedRangeFilter});
        etUpload.setFilters(new InputFilter[]{speedRangeFilter});
    }

    // Allows at most four characters and no leading zero
    InputFilter speedRangeFilter = new InputFilter() {
        // Returning "" rejects the edit, a string replaces it, and null keeps the input as typed.
        // Four characters fit the largest accepted value, 1000.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Counts the current text minus the replaced range, plus the insert. For
            // example, with "999" in the field, typing "12" is dropped entirely.
            if (dest.length() - (dend - dstart) + (end - start) > 4) {
                return "";
            } else if (source.toString().startsWith("0") && dest.length() == 0) {
                // Applies only to an empty field: a first typed "0" becomes "" and is dropped,
                // while "10" still goes through because dest is no longer empty.
                return source.toString().replace("0", "");
            }
            return null;
        }
    };

    private void refreshStatusViews() {
        // Runs first so the save button follows the new flag even when no rule is loaded.
        updateSaveButton();
        if (qosEnabled) {
            layoutInterval.setVisibility(View.VISIBLE);
            openStatusLayout.setVisibility(View.VISIBLE);
            closeStatusLayout.setVisibility(View.GONE);
            // Fields are filled only from a loaded rule; otherwise they keep what the user typed.
            if (qosRule != null) {
                // setText triggers afterTextChanged, which calls updateSaveButton again with the
                // new text.
                etDownload.setText(formatSpeed(qosRule.getDown()));
                etUpload.setText(formatSpeed(qosRule.getUp()));
            }
        } else {
            layoutInterval.setVisibility(View.GONE);
            openStatusLayout.setVisibility(View.GONE);
            closeStatusLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openSpeedTest() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        language = AppUtils.getCurrentLanguage();
        // "zh" and "tw" both pick the first URL constant; any other language, including "", gets
        // the second.
        if (language.equals("zh") || language.equals("tw")) {
            helpUri = Uri.parse(speedtestCnUrl);
        } else {
            helpUri = Uri.parse(speedtestNetUrl);
        }
        intent.setData(helpUri);

        startActivity(intent);
    }

    private void saveQos() {
        boolean status = tlbQosSet.isChecked();
        int download = 0;
        int upload = 0;

        if (status) {
            // parseInt relies on the save button being disabled while QoS is on and either field
            // is empty.
            download = Integer.parseInt(etDownload.getText().toString());
            upload = Integer.parseInt(etUpload.getText().toString());

            // Checked in user units before scaling, e.g. 1000 passes and is sent as 1024000, while
            // 1001 gets a toast and nothing is sent.
            if (download < 1 || download > 1000 || upload < 1 || upload > 1000) {
                ToastUtil.showById(R.string.ms_noops_speed_range);
                return;
            }

            download = toStoredSpeed(download);
            upload = toStoredSpeed(upload);
        } else {
            // With QoS off the previous speeds are carried in the rule, so they remain when it is
            // turned on again; with no rule loaded they stay 0.
            if (qosRule != null) {
                download = qosRule.getDown();
                upload = qosRule.getUp();
            }
        }

        // qosRule is replaced before the request, so it holds the sent rule even if the save
        // fails.
        qosRule = Advance.QosRule.newBuilder()
                .setStatus(status)
                .setDown(download)
                .setUp(upload)
                .setTimestamp(System.currentTimeMillis())
                .build();

        presenter.saveQos(qosRule);
    }

    private void updateSaveButton() {
        boolean isEnabled = true;
        // With QoS off the button stays enabled, since no speeds are needed.
        if (qosEnabled) {
            isEnabled = !TextUtils.isEmpty(etDownload.getText()) && !TextUtils.isEmpty(etUpload.getText());
        }

        if (isEnabled) {
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            tvBarMenu.setEnabled(true);
        } else {
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            tvBarMenu.setEnabled(false);
        }
    }

    @Override
    protected void initView() {
        // The presenter keeps this activity as its view and casts it back to BaseActivity to show
        // its dialogs.
        presenter = new QosPresenterImpl(this);
    }

    @Override
    public void showError(int state) {
        // When handleResponseCode reports that it did not handle the state, a generic save-failed
        // toast is shown.
        if (!ErrorDialogs.handleResponseCode(this, state)) {
            ToastUtil.showById(R.string.save_failed);
        }
    }

    @Override
    public void setPresenter(QosContract.QosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateTo(Class classs) {
    }

    @OnTextChanged(value = {R.id.et_download, R.id.et_upload},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateSaveButton();
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.showById(R.string.save_successfully);
    }

    @Override
    public void onSaveFailed(int error) {
        Logger2.log("morgan", "saveFail = " + error);
        ToastUtil.showById(R.string.save_failed);
    }

    public String formatSpeed(int bpsSpeed) {
        // Integer division truncates before formatting, e.g. 1500 gives "1" and 2048 gives "2".
        int kbSpeed = bpsSpeed / 1024;
        return new DecimalFormat("0").format(kbSpeed);
    }

    public int toStoredSpeed(int kbSpeed) {
        // Inverse of formatSpeed for whole units, e.g. 100 becomes 102400; the 1 to 1000 range
        // keeps the product well inside int.
        return kbSpeed * 1024;
    }

    @Override
    public void showQos(Protocal2308Parser result) {
        this.qosRule = result.getQosRule();
        if (qosRule != null) {
            // setChecked calls onCheckedChanged only when the state changes, and that handler is
            // what fills the speed fields, so a rule matching the toggle's current state triggers
            // no refresh.
            tlbQosSet.setChecked(qosRule.getStatus());
        }
    }

    @OnCheckedChanged(R.id.tlb_qos_set)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        qosEnabled = isChecked;
        refreshStatusViews();
    }

    @OnClick({R.id.iv_gray_back, R.id.tv_bar_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                // Back leaves the screen without saving.
                onBackPressed();
                break;
            case R.id.tv_bar_menu:
                // Hides the keyboard, then validates and sends the rule.
                AppUtils.hideKeyboard(this);
                saveQos();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_noopsyche_setting);
        // Must run before setupViews, which uses the bound views.
        ButterKnife.bind(this);
        setupViews();
    }


}
