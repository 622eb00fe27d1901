/*
 * Lets the user pick devices to add to, or remove from, a family group, then returns the picked
 * list to the caller as the activity result. The "TYPE" extra picks the mode, 0 for add and 1 for
 * remove, and "DEV" carries the group's current devices. In add mode the presenter loads candidate
 * devices in the background and hands them back through showDevices. In remove mode the list comes
 * straight from "DEV". The adapter reports how many items are selected, which enables or disables
 * the menu button, and tapping that button stores the selection under "ADD_DEV" or "DELETE_DEV"
 * and finishes.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.AORDevAdapter;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.io.Serializable;
import java.util.List;

public class AddOrRemoveActivity extends BaseActivity<AddOrRemoveContract.Presenter> implements View.OnClickListener, AddOrRemoveContract.View2 {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.dev_list)
    RecyclerView devList;
    @Bind(R.id.device_layout)
    LinearLayout deviceLayout;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    @Bind(R.id.tv_dev_tips)
    TextView devTips;//提示语

    /**
     * Custom device names from the app, given to the adapter so that rows can show them.
     */
    private List<Onhosts.DevicMarks> deviceMarks;
    /**
     * Stays null until showDevices stores the presenter's result.
     */
    private List<Family.DeviceInfo> addableDevices;//允许添加的设备

    private String sessionId;
    /**
     * Size of the group's current device list, or 0 when none was passed; only the add-mode limit
     * of 20 reads it.
     */
    private int deviceCount;//当前设备数量
    /**
     * Stays -1 when the intent has no "TYPE" extra, so neither mode branch in setupViews runs.
     */
    private int operationType = -1;//显示的类型，新增或删除
    /**
     * These are final and set from constants, so they count as constant variables, which is why
     * they can serve as case labels in onClick.
     */
    private final int typeAdd = 0;
    private final int typeRemove = 1;

    private List<Family.DeviceInfo> selectedDevices;
    private AORDevAdapter adapter;


    @Override
    protected void initView() {
        // setupViews calls presenter.loadDevices in add mode, so the presenter created here must
        // already exist by then.
        presenter = new AddOrRemovePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_or_remove);
        // The views must be bound before setupViews, because it writes to devTips,
        // tvBarMenu and the layouts.
        ButterKnife.bind(this);
        sessionId = AppUtils.readMacAddress();
        setupViews();
    }

    private void setupViews() {

        operationType = getIntent().getIntExtra("TYPE", -1);
        // Unchecked cast of the serialized extra; the result is null when the caller sent no list.
        selectedDevices = (List<Family.DeviceInfo>) getIntent().getSerializableExtra("DEV");
        deviceMarks = app.getDeviceMarks();//获取路由器设备自定义名称

        //根据该家长组已有的设备数目进行设备总数的统计
        if(selectedDevices == null){
            deviceCount =0;
        }else{
            deviceCount =selectedDevices.size();
        }

        //根据类型操作的不同，配置不同类型的控制设备
        if (operationType == typeAdd) {
            devTips.setText(R.string.select_device_tips);
            tvBarMenu.setText(R.string.control_dev_add);
            // addableDevices is still null here; the real list reaches the adapter later through
            // setDevices in showDevices.
            adapter = new AORDevAdapter(context, addableDevices);
            presenter.loadDevices();
            // The loading dialog stays up until showDevices or showError dismisses it.
            showLoadingDialog2(); //在能够显示声明的设备之前，显示正在加载的缓冲状态
        } else if (operationType == typeRemove) {
            devTips.setText(R.string.remove_device_tips);
            tvBarMenu.setText(R.string.control_dev_remove);
            adapter = new AORDevAdapter(context, selectedDevices);
            if (deviceMarks != null) {
                adapter.setMarks(deviceMarks);//自定义名称列表加入适配器
            }
            if(selectedDevices != null && selectedDevices.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                deviceLayout.setVisibility(View.VISIBLE);
            }else {
                //如果某个家长组中没有已经添加的设备，提示用户去添加
                emptyLayout.setVisibility(View.VISIBLE);
                deviceLayout.setVisibility(View.GONE);
            }
        }

        //点击事件设置
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);

        //在没有选择任何设备的情况下，“添加”/“删除”按钮不可用
        tvBarMenu.setEnabled(false);
        //按钮文字颜色
        tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));

        //设备清单显示
        devList.setLayoutManager(new LinearLayoutManager(context));
        devList.setAdapter(adapter);

        //对用户多选择设备进行的处理操作逻辑
        adapter.setCountListener(new AORDevAdapter.SelectionCountListener() {
            @Override
            public void onCountChanged(int count) {
                if(count > 0){
                    //当用户至少选择了一个设备，按钮生效
                    tvBarMenu.setEnabled(true);
                    tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));

                    Logger2.log("-------家长组设备数量","当前数量："+deviceCount+"添加数量："+count);

                    //在当前页面为添加设备的时候，并且设备总数量超过20台，进行设备添加数量的限制
                    if(operationType == typeAdd && deviceCount+count > 20){
                        tvBarMenu.setEnabled(false);
                        tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
                        ToastUtil.showById(R.string.select_max_dev);
                    }
                }else {
                    tvBarMenu.setEnabled(false);
                    tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
                }
            }
        });
        adapter.setToggleListener(new AORDevAdapter.ItemToggleListener() {
            @Override
            public void onItemToggled(int position) {
                // Each row toggle is routed back into the adapter's own toggleItem, which in turn
                // drives the count callback above.
                adapter.toggleItem(position);
            }
        });
    }


    /**
     * 添加设备，返回上一级
     */
    private void returnAddedDevices() {//保存，返回某个家长组
        // Only sets the result; onClick calls finish afterwards, which delivers it to the caller.
        List<Family.DeviceInfo> selectedDeviceInfo = adapter.getSelectedDevices();

        Intent intent = new Intent();
        intent.putExtra("ADD_DEV", (Serializable) selectedDeviceInfo);
        setResult(RESULT_OK, intent);
    }

    /**
     * 删除设备，返回上一级
     */
    private void returnRemovedDevices() {//保存，返回某个家长组
        List<Family.DeviceInfo> selectedDeviceInfo = adapter.getSelectedDevices();

        Intent intent = new Intent();
        intent.putExtra("DELETE_DEV", (Serializable) selectedDeviceInfo);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void navigateTo(Class clz) {

    }

    @Override
    public void setPresenter(AddOrRemoveContract.Presenter presenter) {

    }

    public void onCountChanged(int count) {

    }

    @Override
    public void showDevices(List<Family.DeviceInfo> devices) {
        // The list is stored before the finishing check, but no views are touched if the screen is
        // already closing when the response arrives.
        addableDevices = devices;
        Logger2.log("-------", "显示可添加的设备");
        if (isFinishing()) {
            return;
        }
        dismissLoadingDialog();

        if (addableDevices != null && addableDevices.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            deviceLayout.setVisibility(View.VISIBLE);
        } else {
            //如果某个家长组中没有已经添加的设备，提示用户去添加
            emptyLayout.setVisibility(View.VISIBLE);
            deviceLayout.setVisibility(View.GONE);
        }

        // The marks are applied again after the new list is set, so the freshly loaded rows can
        // use the custom names.
        adapter.setDevices(addableDevices);
        if (deviceMarks != null) {
            adapter.setMarks(deviceMarks);
        }
    }

    @Override
    public void showError(int errCode) {
        // The error code is ignored; the user always sees the same generic error toast.
        dismissLoadingDialog();
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu://点击后应当弹出添加设备，并返回到某一家长组界面
                // The button is disabled right away so a second tap cannot run this again. Both
                // dialogs open and close in the same synchronous pass.
                showSavingDialog();
                tvBarMenu.setEnabled(false);
                // If operationType is neither mode, no result is set, and the caller gets
                // Android's default RESULT_CANCELED when the activity finishes.
                switch (operationType) {
                    case typeAdd:
                        returnAddedDevices();
                        break;
                    case typeRemove:
                        returnRemovedDevices();
                        break;
                }
                dismissSavingDialog();
                finish();
                break;
        }
    }
}
