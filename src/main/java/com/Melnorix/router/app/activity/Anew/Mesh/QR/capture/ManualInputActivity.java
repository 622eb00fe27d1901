/*
 * Lets the user type a device code instead of scanning it, then routes it the way CaptureActivity
 * routes a scan, according to the "type" extra. onCreate binds the views, installs a length filter
 * and sets the titles. The connect button becomes usable from 17 characters, and pressing it
 * either opens the add-device screen or hands the code to the ScanSettings callback. The back icon
 * and the Back key both reopen the scanner and close this screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR.capture;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanSettings;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd.ManualAddNovaActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;

public class ManualInputActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_connect)
    Button btnConnect;
    @Bind(R.id.tv_title)
    TextView mTitle;
    private String inputCode = "";
    /**
     * The mode CaptureActivity passes in the "type" extra, defaulting to 1 when the extra is
     * absent.
     */
    private int scanType;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_manual_input);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setVisibility(View.GONE);
        btnConnect.setOnClickListener(this);
        // Replaces any filters the layout defines with this single one.
        etCode.setFilters(new InputFilter[]{lengthFilter});
        scanType = getIntent().getIntExtra("type", 1);
        if (scanType == 2) {
            mTitle.setText(R.string.scan_tips1);
            btnConnect.setText(R.string.scan_btn_add);
            tvTitleName.setText(R.string.scan_enter_code);
        } else {
            tvTitleName.setText(R.string.scan_title);
        }
    }

    /**
     * 长度限制18
     */
    InputFilter lengthFilter = new InputFilter() {

        // Under the InputFilter contract the EditText inserts whatever this returns in place of
        // source from start to end, and null means the input is accepted unchanged; dstart and
        // dend are not passed on.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Input goes through AppUtils.filterByByteLength with 18, which caps the entry length.
            return AppUtils.filterByByteLength(18, source, start, end, dest);
        }
    };

    @OnTextChanged(value = R.id.et_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        updateConnectButton();
    }

    private void updateConnectButton() {
        // A 16-character code leaves the button disabled, the 17th character enables it, and
        // deleting back below 17 disables it again.
        boolean enabled = etCode.getText().length() >= 17; //长度不少于17，才可点击。
        btnConnect.setEnabled(enabled);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                // A plain Intent leaves CaptureActivity's static scanType as it was, so the
                // scanner reopens in the same mode.
                Intent intent = new Intent(context, CaptureActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_connect:
                inputCode = etCode.getText().toString();
                if (scanType == 2) {   //添加nova时跳转到手动添加界面
                    Intent manualAddIntent = new Intent(context, ManualAddNovaActivity.class);
                    // snType 2 marks a typed code, and the text is passed whole, without the ';'
                    // split applied to scans; this screen is not finished here.
                    manualAddIntent.putExtra("snType", 2);
                    manualAddIntent.putExtra("sn", inputCode);
                    startActivity(manualAddIntent);
                } else {
                    Logger2.debug("------------", inputCode);
                    // For modes other than 2 the code goes to the callback stored by QrScan;
                    // getCallback does no check, so the callback must already be set.
                    ScanSettings.getInstance().getCallback().onScanResult(context, inputCode);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Consumes Back so that it acts like the back icon instead of only closing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(context, CaptureActivity.class);
            startActivity(intent);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
