/*
 * Lets the user edit and save a mesh device's remark. The screen opens with the remark and MAC
 * from the intent, and two wheels of preset person and device words rewrite the remark as the
 * person word plus the device word whenever either wheel turns. Each edit is cut by a byte limit
 * and toggles Save. Save checks for non-whitespace text, shows a saving popup and hands the MAC
 * and text to the presenter, whose callbacks show either a failure toast or a success message
 * followed by closing the screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.DeviceRemarks;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.LoopWheel.adapter.WheelAdapter;
import com.Melnorix.router.app.view.LoopWheel.listener.WheelItemSelectedListener;
import com.Melnorix.router.app.view.LoopWheel.lib.WheelView;
import com.Melnorix.router.app.view.ToastUtil;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RemarksActivity extends BaseActivity<RemarksContract.RemarksPresenter> implements View.OnClickListener, RemarksContract.RemarksView {
    //返回
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    //标题
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    //保存
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    //设备的备注名称
    @Bind(R.id.tv_remark_name)
    CleanableEditText tvRemarkName;
    @Bind(R.id.remarks_person_name)
    WheelView mPersonName;
    @Bind(R.id.remarks_dev_name)
    WheelView mDevName;

    /**
     * Wheel contents come from string arrays; the selected fields keep each wheel's current word
     * so either wheel can rebuild the full remark.
     */
    private List<String> personNames, deviceNames;
    private String selectedPerson = "", selectedDevice = "";
    private String oldRemarks = "";
    private String mac = "";
    private String newRemarks = "";

    /**
     * True when at least one non-whitespace character exists; all whitespace is removed first, so
     * "  " gives false and " a b " gives true.
     */
    private boolean isNotBlank(String newRemarks) {
        String remake = newRemarks.replaceAll("\\s", "");
        if (remake.length() > 0) {
            return true;
        } else {
            return false;
        }

    }

    private void initViews() {
        oldRemarks = getIntent().getStringExtra("Remarks");
        mac = getIntent().getStringExtra("Mac");
        tvTitleName.setText(R.string.remark_title);
        tvBarMenu.setText(R.string.save);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        // Setting the prefilled remark also goes through afterTextChanged via the bound watcher,
        // which sets Save's enabled state from it.
        tvRemarkName.setText(oldRemarks);
        initWheels();
    }

    private void initWheels() {
        personNames = Arrays.asList(getResources().getStringArray(R.array.pickview_slide_name));
        deviceNames = Arrays.asList(getResources().getStringArray(R.array.pickview_slide_device));
        mPersonName.setAdapter(new WheelAdapter<String>(personNames));
        mPersonName.setLineSpacingMultiplier(2.5f);
        mPersonName.setCurrentItem(0);
        // Seeding the selection from item 0 means a pick on the device wheel alone already yields
        // a full name, e.g. personNames[0] followed by the chosen device word.
        selectedPerson = personNames.get(mPersonName.getCurrentItem());
        mPersonName.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedPerson = personNames.get(index);
                if (!isFinishing()) {
                    tvRemarkName.setText(selectedPerson + selectedDevice);
                }
            }
        });
        mDevName.setAdapter(new WheelAdapter<String>(deviceNames));
        mDevName.setLineSpacingMultiplier(2.5f);
        mDevName.setCurrentItem(0);
        selectedDevice = deviceNames.get(mDevName.getCurrentItem());
        mDevName.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedDevice = deviceNames.get(index);
                if (!isFinishing()) {
                    tvRemarkName.setText(selectedPerson + selectedDevice);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter created here receives saveRemark from the Save click and reports back
        // through onSaveFailed or onSaveSuccess on this activity.
        presenter = new RemarksPresenterImpl(this);
    }

    @Override
    public void showError(int ipRet) {

    }

    @Override
    public void setPresenter(RemarksContract.RemarksPresenter presenter) {

    }

    @Override
    public void navigateTo(Class next) {

    }

    @OnTextChanged(value = R.id.tv_remark_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Deletes text past the index getMaxCharsWithinBytes returns for a limit of 32; a deletion
        // re-enters this callback through the watcher. Any non-empty text, even only spaces,
        // enables Save, which onClick then rejects.
        int length = AppUtils.getMaxCharsWithinBytes(32, s.toString());
        s.delete(length, s.length());
        boolean isShow = s.toString().length() > 0;
        if (isShow) {
            tvBarMenu.setEnabled(true);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
        } else {
            tvBarMenu.setEnabled(false);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        }
    }

    @Override
    public void onSaveFailed(int errno) {
        LoadingPopup.dismiss();
        ToastUtil.showById(R.string.mesh_toast_fialed);
    }

    @Override
    public void onSaveSuccess() {
        // Delay in milliseconds that the success popup stays up before finish runs on the main
        // thread.
        final int showTime = 1300;

        LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        // close the screen once the success popup has been shown for a moment
        Observable.timer(showTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long v) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                // The remark is saved exactly as shown, including leading or trailing spaces; only
                // all-whitespace text is refused with the naming-rule toast.
                newRemarks = tvRemarkName.getText().toString();
                if (!isNotBlank(newRemarks)) {
                    ToastUtil.showById(R.string.remark_name_rule);
                    return;
                }
                // The saving popup stays until onSaveFailed dismisses it or onSaveSuccess turns it
                // into the saved message.
                LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                presenter.saveRemark(mac, newRemarks);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_remarks);
        ButterKnife.bind(this);
        initViews();
    }


}
