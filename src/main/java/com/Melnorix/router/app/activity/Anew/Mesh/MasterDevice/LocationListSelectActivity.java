/*
 * Screen that picks a node location from a fixed list of names. setupViews reads the serial ("SN")
 * and the current name ("Select") from the intent, loads the names from a string array resource
 * and highlights the matching row. Tapping the last row hands over to LocationSettingActivity for
 * a typed name. Tapping any other row highlights it, shows the loading popup and sends that name
 * through sendLocation. On success the popup is marked saved and the screen closes after 1300 ms;
 * on failure the popup is dismissed and a toast is shown.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.StringListAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.CustomToast;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 类功能描述：位置列表选择
 */
public class LocationListSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.lv_location_list)
    ListView mLocationList;

    private List<String> locationNames;
    private StringListAdapter adapter;
    private String selectedLocation = "";
    private String initialSelect = "";
    private String serialNum = "";
    /**
     * Index of the highlighted row, or -1 when no name matches.
     */
    private int selectedIndex = -1;
    private Node.NodeLocation nodeLocation;

    private void setupViews() {
        Intent intent = getIntent();
        serialNum = intent.getStringExtra("SN");
        initialSelect = intent.getStringExtra("Select");
        tvTitleName.setText(R.string.location_set_group_selecte_title);
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        mLocationList.setOnItemClickListener(this);
        locationNames = new ArrayList<String>();
        locationNames.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_location_list)));
        // Leaves selectedIndex at the first row equal to initialSelect, or at -1 when none is
        // equal, including when initialSelect is null. For names [A, B, C] and Select B it ends at
        // 1.
        for (String locationName : locationNames) {
            if (locationName.equals(initialSelect)) {
                selectedIndex = locationNames.indexOf(initialSelect);
                break;
            } else {
                selectedIndex = -1;
            }
        }
        adapter = new StringListAdapter(locationNames, context);
        mLocationList.setAdapter(adapter);
        adapter.setSelectedPosition(selectedIndex);
    }

    @Override
    protected void initView() {

    }

    private void sendLocation() {
        // selectedLocation is the text that onItemClick read from the tapped row.
        nodeLocation = Node.NodeLocation.newBuilder()
                .setSerialNum(serialNum)
                .setLocation(selectedLocation)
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
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }

    private void finishDelayed() {
        // finish runs on the main thread 1300 ms after the success mark is shown.
        Observable.timer(1300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
        setContentView(R.layout.ms_activity_location_list_select);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The name comes from the row's own TextView, so it is the text the adapter displayed.
        TextView select = (TextView) view.findViewById(R.id.location_list_item_name);
        selectedLocation = select.getText().toString();
        // With n names, index n-1 opens LocationSettingActivity with the same serial and closes
        // this screen without sending anything.
        if (i == locationNames.size() - 1) {
            Intent intent = new Intent(context, LocationSettingActivity.class);
            intent.putExtra("SN", serialNum);
            startActivity(intent);
            finish();
        } else {
            // The highlight moves before the request is sent, and it stays on the tapped row even
            // if the request fails.
            adapter.setSelectedPosition(i);
            adapter.notifyDataSetInvalidated();
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            sendLocation();
        }
    }
}
