/*
 * Loads one Advance.AutoMaint through the presenter, shows its main switch, delay switch, reboot
 * time and seven day flags, lets the user edit them, and saves a rebuilt Advance.AutoMaint.
 * onCreate binds the views and calls setupViews, which builds the wheel and grid lists, applies
 * the label's time and requests the current setting; showAutoMaint then writes the reply into
 * switches, wheels and grid. Day flags live in dayFlags, which the grid adapter reads, and the
 * time lives in hourText, minuteText and timeText, which the wheel listeners keep in step. Save
 * joins the flags into freqText and refuses a pattern with no day set.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkTiming;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.LoopWheel.adapter.WheelAdapter;
import com.Melnorix.router.app.view.LoopWheel.listener.WheelItemSelectedListener;
import com.Melnorix.router.app.view.LoopWheel.lib.WheelView;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2304Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkTimingMaintianActivity extends BaseActivity<NetworkTimingContract.NetworkTimingPresenter>
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, NetworkTimingContract.NetworkTimingView {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_time_mainten)
    TextView tvTimeMainten;
    @Bind(R.id.tlb_mainten_switch)
    ToggleButton tlbMaintenSwitch;
    @Bind(R.id.tv_delayed_restart)
    TextView tvDelayedRestart;
    @Bind(R.id.tlb_delayed_switch)
    ToggleButton tlbDelayedSwitch;
    @Bind(R.id.btn_network_mainten_save)
    Button btnSave;
    @Bind(R.id.maintance_list)
    GridView maintanceList;
    @Bind(R.id.reboot_time)
    TextView rebootTime;
    @Bind(R.id.maintance_set_time)
    LinearLayout mSetTime;

    @Bind(R.id.time_picker_hour)
    WheelView pickerHour;
    @Bind(R.id.time_picker_minu)
    WheelView pickerMinu;
    @Bind(R.id.picker_layout)
    LinearLayout pickerLayout;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;

    @Bind(R.id.delay_layout)
    LinearLayout delayLayout;

    private MaintenanceGridAdapter adapter;
    private List<String> weekNames;
    private List<String> hourItems;
    private List<String> minuteItems;
    /**
     * hourText and minuteText hold two-digit strings, set by applyTime and the wheel listeners.
     */
    private String hourText = "";
    private String minuteText = "";
    private String freqText = "";
    /**
     * Sent as the time on save; only showAutoMaint and the wheel listeners change it, applyTime
     * does not.
     */
    private String timeText = "00:00";
    /**
     * Seven zero flags: used when the loaded frequency is empty, and compared on save to reject a
     * pattern with no day chosen.
     */
    private final String defaultFreq = "0;0;0;0;0;0;0";
    /**
     * Maps day index 0 to 6 to 0 or 1; the same object is passed to the adapter, so toggles change
     * what the grid draws. A key never put reads as 0.
     */
    private SparseIntArray dayFlags = new SparseIntArray(7);

    private Advance.AutoMaint autoMaint;
    /**
     * Taken from app.getWanMode(); the value 16 hides the delay row.
     */
    private int deviceCode = -1;

    @Override
    protected void initView() {
        presenter = new NetworkTimingPresenterImpl(this);
    }

    /**
     * Each semicolon item goes into dayFlags at its position, e.g. "1;0;0;0;0;0;1" sets keys 0 and
     * 6 to 1. Keys past the list's length keep earlier values, and a non-number throws
     * NumberFormatException.
     */
    private void parseFreq(String freq){
        if(TextUtils.isEmpty(freq)){
            freq = defaultFreq;
        }
        String[] items = freq.split(";");
        for (int i = 0 ; i < items.length; i++){
            dayFlags.put(i, Integer.valueOf(items[i]));
        }
    }

    /**
     * Parses "H:M", moves both wheels to those numbers as item indices, which match because the
     * lists start at 00, and refreshes the two-digit texts, e.g. "7:5" gives "07" and "05". A
     * value without a colon or with non-numbers throws.
     */
    private void applyTime(String time){
        if(TextUtils.isEmpty(time)){
            time = "00:00";
        }
        String[] items = time.split(":");
        int hour = Integer.valueOf(items[0]);
        int minute = Integer.valueOf(items[1]);
        pickerHour.setCurrentItem(hour);
        pickerMinu.setCurrentItem(minute);
        if(hour<10){
            hourText = "0" + hour;
        }else {
            hourText = "" + hour;
        }
        if(minute<10){
            minuteText = "0" + minute;
        }else {
            minuteText = "" + minute;
        }
    }

    @Override
    public void navigateTo(Class target) {

    }

    /**
     * Order matters: lists are built before the adapters use them, the wheels take the label's
     * current time before any reply, and the load request is sent last.
     */
    private void setupViews(){
        deviceCode = app.getWanMode();
        tvBarMenu.setText(R.string.save);
        tvTitleName.setText(R.string.net_time_main_title);
        initLists();
        adapter = new MaintenanceGridAdapter(weekNames, this);
        maintanceList.setAdapter(adapter);
        pickerHour.setAdapter(new WheelAdapter<String>(hourItems));
        pickerMinu.setAdapter(new WheelAdapter<String>(minuteItems));

        applyTime(rebootTime.getText().toString());

        // Mode 16 hides the delay row; every other mode shows it.
        if(deviceCode == 16){
            delayLayout.setVisibility(View.GONE);
        }else{
            delayLayout.setVisibility(View.VISIBLE);
        }

        bindListeners();
        presenter.loadAutoMaint();
    }

    /**
     * Each wheel listener joins its new two-digit value with the other half's stored text, e.g.
     * hour 9 with minuteText "30" gives "09:30", and shows it on the label.
     */
    private void bindListeners(){
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        mSetTime.setOnClickListener(this);
        maintanceList.setOnItemClickListener(this);
        tlbMaintenSwitch.setOnCheckedChangeListener(this);
        pickerHour.setOnTouchListener(this);
        pickerMinu.setOnTouchListener(this);
        pickerHour.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if(position < 10){
                    hourText = "0" + position;
                }else{
                    hourText = "" + position;
                }
                timeText = hourText + ":" + minuteText;
                rebootTime.setText(timeText);
            }
        });
        pickerMinu.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if(position < 10){
                    minuteText = "0" + position;
                }else{
                    minuteText = "" + position;
                }
                timeText = hourText + ":" + minuteText;
                rebootTime.setText(timeText);
            }
        });
    }

    /**
     * hourItems runs "00" to "23" and minuteItems "00" to "59", so a wheel index equals its
     * number; weekNames comes from the mesh_week array and sets the grid's size.
     */
    private void initLists(){
        weekNames = new ArrayList<>();
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();

        weekNames.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_week)));
        for(int i = 0;i<24;i++){
            if(i<10){
                hourItems.add("0" + i);
            }else {
                hourItems.add("" + i);
            }
        }
        for(int i = 0;i<60;i++){
            if(i<10){
                minuteItems.add("0" + i);
            }else {
                minuteItems.add("" + i);
            }
        }
    }

    /**
     * freqText must already be joined from dayFlags, which onClick does just before calling this;
     * the timestamp is the current time in milliseconds.
     */
    private void saveAutoMaint(){
        autoMaint = Advance.AutoMaint.newBuilder()
                .setTime(timeText)
                .setDelay(tlbDelayedSwitch.isChecked())
                .setStatus(tlbMaintenSwitch.isChecked())
                .setFreq(freqText)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.saveAutoMaint(autoMaint);
    }

    @Override
    public void setPresenter(NetworkTimingContract.NetworkTimingPresenter networkTimingPresenter) {

    }

    @Override
    public void showError(int msg) {

    }

    /**
     * Skipped while the activity is finishing. Visibility is set directly as well because
     * ToggleButton.setChecked calls onCheckedChanged only when the state actually changes.
     */
    @Override
    public void showAutoMaint(Protocal2304Parser parser) {
        if(!isFinishing()){
            Advance.AutoMaint maint = parser.getAutoMaint();
            boolean status = maint.getStatus();
            boolean delayed = maint.getDelay();
            timeText = maint.getTime();
            String freq = maint.getFreq();
            parseFreq(freq);

            tlbMaintenSwitch.setChecked(status);
            if(status){
                contentLayout.setVisibility(View.VISIBLE);
            }else{
                contentLayout.setVisibility(View.GONE);
            }
            tlbDelayedSwitch.setChecked(delayed);
            rebootTime.setText(timeText);
            applyTime(timeText);
            // Hands over the same array again so notifyDataSetChanged redraws the grid with the
            // loaded flags.
            adapter.setDayFlags(dayFlags);
        }
    }

    @Override
    public void showSaveSuccess() {
        LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
    }

    @Override
    public void showSaveError(int code) {
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    @Override
    public void showSaveFailure(int errorCode) {
        LoadingPopup.markSaved(false, R.string.normal_pop_save_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_network_timing_maintian);
        // Binding must come before setupViews, which uses every bound view at once.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                // Joins the seven flags in key order; unset keys read as 0, so flags 1 at keys 0
                // and 3 give "1;0;0;1;0;0;0".
                freqText = dayFlags.get(0) + ";" +
                dayFlags.get(1) + ";" +
                dayFlags.get(2) + ";" +
                dayFlags.get(3) + ";" +
                dayFlags.get(4) + ";" +
                dayFlags.get(5) + ";" +
                dayFlags.get(6);

                // With no day selected, a tip is shown and nothing is sent.
                if(freqText.equals(defaultFreq)){
                    ToastUtil.showById(R.string.timepicker_tip_date_invalid);
                } else {
                    // hide pickerlayout
                    pickerLayout.setVisibility(View.GONE);
                    // Tag "0" marks the picker as closed, so the next tap on the time row opens
                    // it.
                    mSetTime.setTag("0");
                    LoadingPopup.show(context,getWindow().getDecorView(),R.string.normal_pop_saving);
                    saveAutoMaint();
                }
                break;
            case R.id.maintance_set_time:
                // Tag "0" opens the picker and bolds the label; any other tag, none included,
                // takes the closing branch and stores "0".
                if("0".equals((String)mSetTime.getTag())){
                    pickerLayout.setVisibility(View.VISIBLE);
                    mSetTime.setTag("1");
                    rebootTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    pickerLayout.setVisibility(View.GONE);
                    mSetTime.setTag("0");
                    rebootTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Flips the tapped day between 0 and 1; an unset key reads 0 and becomes 1.
        if(dayFlags.get(position) == 0){
            dayFlags.put(position,1);
        }else {
            dayFlags.put(position,0);
        }
        adapter.setDayFlags(dayFlags);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While a wheel is touched, its parent is asked not to intercept, so a surrounding scroll
        // container does not take the drag; ACTION_UP gives interception back. Returning false
        // lets the wheel handle the event itself.
        if(view.getId() == R.id.time_picker_hour ||
                view.getId() == R.id.time_picker_minu){
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The main switch shows or hides the time and day settings.
        if(b){
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws one cell per day name; a flag of 0 gives normal text in the guide color, any other
     * value bold text in orange.
     */
    public class MaintenanceGridAdapter extends BaseAdapter{
        private Context context;
        private List<String> items;
        /**
         * Replaced by the activity's array in setDayFlags; until then every flag reads 0.
         */
        private SparseIntArray flags = new SparseIntArray(7);

        public MaintenanceGridAdapter(List<String> items,Context context) {
            this.items = items;
            this.context = context;
        }

        public void setDayFlags(SparseIntArray flags){
            this.flags = flags;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A new view gets a holder that stores itself in the view's tag; a recycled view takes
            // its holder back from that tag.
            if(view == null){
                view = LayoutInflater.from(context).inflate(R.layout.ms_grid_item,viewGroup,false);
                holder = new ViewHolder(view);
            }else {
                holder = (ViewHolder)view.getTag();
            }
            String item = items.get(i);
            holder.text.setText(item);
            // Only the last cell hides its divider line.
            if(i == items.size() - 1){
                holder.line.setVisibility(View.GONE);
            }
            if(flags.get(i) == 0){
                holder.text.setTextColor(viewGroup.getResources().getColor(R.color.mesh_guide_textview_color));
                holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else {
                holder.text.setTextColor(viewGroup.getResources().getColor(R.color.basic_orange_bg));
                holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            return view;
        }

        class ViewHolder{
            TextView text;
            View line;
            public ViewHolder(View root) {
                this.text = (TextView)root.findViewById(R.id.grid_item_tv);
                this.line = root.findViewById(R.id.grid_item_line);
                root.setTag(this);
            }
        }
    }
}
