/*
 * Lists the guest network validity choices passed in by the caller and returns the tapped one.
 * onCreate reads the "timeArray" and "time" extras, builds one label per value with
 * formatValidTime, and feeds the labels to TimeAdapter, which marks the row equal to the current
 * selection. A row tap sends the value back under "time" with RESULT_CODE and finishes. The back
 * button finishes with no result.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择访客网络有效时间的页面
 */
public class GuestValidTimeActivity extends BaseActivity implements View.OnClickListener {
    private String[] timeLabels = null;
    private int selectedTime = 0;
    private int[] timeValues = null;
    /**
     * Both codes are checked by GuestNetworkActivity.onActivityResult, and a result counts only
     * when both match.
     */
    public static final int REQUEST_CODE = 1000;

    public static final int RESULT_CODE = 1001;

    private ListView timeListView;
    private TimeAdapter adapter;

    /**
     * Holds one map per option, keyed "desc" with its label, in the same order as timeValues.
     */
    private ArrayList listData;
    private HashMap item;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    //用来显示格式化的
    private String formatValidTime(int timeValue) {
        if (timeValue < 1) {
            return getString(R.string.mesh_guest_always_validity);
        } else {
            int minute = timeValue / 60;
            int hour = minute < 60 ? 0 : minute / 60;
            return getString(R.string.mesh_guest_hour, hour);
        }
    }

    //初始化标题栏
    private void initTitleBar() {
        headerTitle.setText(R.string.mesh_guest_valid_time);
        btnBack.setVisibility(View.VISIBLE);
        // The save text is hidden, because choosing a row is what returns the result.
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    //初始化指定布局的文件,还有就是通过注解的方式来Activity和布局里面相应View的连接起来
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guest_validtime);//指定特定的布局
        ButterKnife.bind(this);//通过注解的方式绑定View

        initTitleBar();
        timeListView = (ListView) findViewById(R.id.mesh_guest_validtime_list);
        timeLabels = getResources().getStringArray(R.array.guest_limit_time);
        listData = new ArrayList<HashMap>();
        // The extras must hold "timeArray", since its length drives the loop below; a missing
        // "time" reads as 0.
        Bundle bundle = getIntent().getExtras(); //获取意图里面的数据，方便在类中的数据流转
        timeValues = bundle.getIntArray("timeArray");
        selectedTime = bundle.getInt("time");
        for (int i = 0; i < timeValues.length; i++) {
            item = new HashMap();
            item.put("desc", formatValidTime(timeValues[i]));
            listData.add(item);
        }
        // On a fresh activity adapter is null, so a new adapter wraps listData.
        if (adapter == null) {
            adapter = new TimeAdapter(this, listData);
        } else {
            adapter.notifyDataSetInvalidated();
        }
        timeListView.setAdapter(adapter);
        timeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes timeValues directly because listData was built in the same
                // order.
                selectedTime = timeValues[position];
                adapter.notifyDataSetInvalidated();
                Intent intent = new Intent();
                intent.putExtra("time", selectedTime);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    //点击返回按钮时关闭页面
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Finishing without setResult leaves the caller's timeout unchanged.
                finish();
                break;
        }
    }

    /**
     * Caches a row's label and radio icon so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView label;
        ImageView icon;
    }

    class TimeAdapter extends BaseListAdapter<ArrayList> {
        private Context context;

        TimeAdapter(Context context, ArrayList list) {
            super(list);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mesh_item_guest_valid_time, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.mesh_item_guest_time_choose);
                holder.label = (TextView) convertView.findViewById(R.id.mesh_item_guest_time);
                convertView.setTag(holder);
                holder.icon.setTag(position);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Marks the row whose value equals selectedTime. For example, the caller sends -1 for
            // timeouts of 1 or less, so a -1 option shows as checked.
            if (selectedTime == timeValues[position]) {
                holder.icon.setImageResource(R.mipmap.mesh_radio_checked);
            } else {
                holder.icon.setImageResource(R.mipmap.mesh_radio_normal);
            }
            // The label is read from the map at the same position, which matches timeValues order.
            holder.label.setText("" + ((HashMap) listData.get(position)).get("desc"));
            return convertView;
        }
    }
}
