/*
 * Screen for typing a custom location name for a node and saving it. setupViews reads the serial
 * from the "SN" extra and wires the save and back clicks. Each edit runs afterTextChanged, which
 * cuts the text at the length returned by AppUtils.getMaxCharsWithinBytes(32, text) and enables
 * save only while text remains. A save click rejects whitespace-only names with a toast. Otherwise
 * it hides the keyboard, shows the loading popup and sends the name; success marks it saved and
 * finishes after 1300 ms, and failure dismisses the popup and shows a toast.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 类功能描述：位置设置
 */

public class LocationSettingActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.et_location_set)
    EditText etLocationSet;
    @Bind(R.id.btn_location_save)
    Button btnLocationSave;
    private String serialNum = "";
    private String locationName = "";
    private Node.NodeLocation nodeLocation;

    /**
     * Removes every whitespace character with the \s regex before measuring, so "  " gives false
     * and " a " gives true.
     */
    private boolean hasText(String value) {
        return value.replaceAll("\\s", "").length() > 0;
    }

    private void setupViews() {
        serialNum = getIntent().getStringExtra("SN");
        tvTitleName.setText(R.string.location_set_title);
        tvBarMenu.setVisibility(View.INVISIBLE);
        btnLocationSave.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    private void sendLocation() {
        nodeLocation = Node.NodeLocation.newBuilder()
                .setSerialNum(serialNum)
                .setLocation(locationName)
                .setTimestamp(System.currentTimeMillis())
                .build();
        requestService.SetNodeLocation(nodeLocation, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
                finishDelayed();
            }

            @Override
            public void onFailure(int errorCode) {
                LoadingPopup.dismiss();
                ToastUtil.showById(R.string.mesh_toast_fialed);
            }
        });
    }

    private void finishDelayed() {
        Observable.timer(1300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
    }

    private void hideKeyboard() {
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnTextChanged(value = R.id.et_location_set, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Everything from the returned index to the end is deleted. When that index equals the
        // length, nothing is removed.
        s.delete(AppUtils.getMaxCharsWithinBytes(32, s.toString()), s.length());
        // Whitespace-only text still enables the button, which is why the save click also checks
        // hasText.
        if (TextUtils.isEmpty(s.toString())) {
            btnLocationSave.setEnabled(false);
        } else {
            btnLocationSave.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location_save:
                // Read at click time, so the name sent is the field's current text after any
                // truncation.
                locationName = etLocationSet.getText().toString();
                if (!hasText(locationName)) {
                    ToastUtil.showById(R.string.location_set_group_name_empty);
                } else {
                    hideKeyboard();
                    // The popup is shown before the request, so the success or failure callback
                    // has a popup to mark or dismiss.
                    LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                    sendLocation();
                }
                break;
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_location_setting);
        // Binds before setupViews, which sets listeners on the bound views.
        ButterKnife.bind(this);
        setupViews();
    }
}
