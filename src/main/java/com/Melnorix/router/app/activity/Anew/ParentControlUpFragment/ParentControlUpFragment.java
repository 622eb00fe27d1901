/*
 * Shows how long one device has been online, using the MAC, title, image and access type passed in
 * the activity's intent. onCreateView stores the MAC before the layout is inflated.
 * onActivityCreated fills the header and device views from intent extras, then requests the list
 * of online hosts. The success callback finds the matching host, splits its online seconds into
 * days, hours and minutes, and passes them to showOnlineTime, which writes them into the bound
 * text views.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUpFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;

import java.util.ArrayList;
import java.util.Arrays;

public class ParentControlUpFragment extends BaseFragment {

    @Bind(R.id.id_parent_control_device_image)
    ImageView mDeviceImage;
    @Bind(R.id.id_id_parent_control_time_hour_display)
    TextView mTimeHourDisplay;
    @Bind(R.id.id_id_parent_control_time_day_display)
    TextView mTimeDayDisplay;
    @Bind(R.id.id_id_parent_control_time_minute_display)
    TextView mTimeMinuteDisplay;
    @Bind(R.id.id_device_one_up_view)
    LinearLayout upView;
    @Bind(R.id.id_id_parent_control_time_day_unit)
    TextView mDayUnit;
    @Bind(R.id.id_id_parent_control_time_hour_unit)
    TextView mHourUnit;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_parent_control_access_type)
    TextView typeText;

    /**
     * MAC from the intent's "mac" extra, set in onCreateView. It is null when the extra is absent,
     * and then no host matches.
     */
    String deviceMac;

    /**
     * Splits a count of seconds into [day, hour, minute]. Example: 90061 gives day 90061/86400 =
     * 1, hour 3661/3600 = 1 and minute 61/60 = 1, so the result is [1, 1, 1]. Leftover seconds are
     * dropped from the result.
     */
    private ArrayList<Integer> splitOnlineTime(int time) {
        int day, hour, minute, second;
        day = time / (24 * 3600);
        hour = (time % (24 * 3600)) / 3600;
        minute = (time % 3600) / 60;
        second = time % 60;
        return new ArrayList<>(Arrays.asList(day, hour, minute));
    }

    private void loadOnlineTime() {
        requestService.getOlHosts(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1000Parser parser = (Protocal1000Parser) result;
                // Shows the entry whose MAC equals deviceMac. If none matches, the device is not
                // online and 0 is shown. An empty array shows nothing.
                for (OlHostDev olHostDev : parser.olHostDevArray) {
                    if (olHostDev.getMac().equals(deviceMac)) {
                        showOnlineTime(splitOnlineTime(olHostDev.getOnline_time()));
                        break;
                    }else {
                        // The zero time is shown only when the last entry also fails to match. An
                        // earlier match breaks out of the loop before this branch can run.
                        if (parser.olHostDevArray.indexOf(olHostDev) == parser.olHostDevArray.size() - 1)
                            showOnlineTime(splitOnlineTime(0));
                    }
                }
            }

            // A failed request leaves the time views as they were.
            @Override
            public void onFailure(int errorCode) {

            }

        });
    }

    /**
     * Expects the three-element list from splitOnlineTime. The mDayUnit check skips every update
     * while the views are unbound. A zero day or hour count hides its unit label and blanks its
     * number, but minutes are always written, so 0 seconds shows only "0" minutes.
     */
    public void showOnlineTime(ArrayList<Integer> arrayList) {
        if (mDayUnit != null) {
            mDayUnit.setVisibility(arrayList.get(0) == 0 ? View.GONE : View.VISIBLE);
            mTimeDayDisplay.setText(arrayList.get(0) == 0 ? "" : "" + String.valueOf(arrayList.get(0)));
            mHourUnit.setVisibility(arrayList.get(1) == 0 ? View.GONE : View.VISIBLE);
            mTimeHourDisplay.setText(arrayList.get(1) == 0 ? "" : "" + String.valueOf(arrayList.get(1)));
            mTimeMinuteDisplay.setText("" + String.valueOf(arrayList.get(2)));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent_control_up;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnBack.setOnClickListener((v) -> getActivity().onBackPressed());
        headerTitle.setText(getActivity().getIntent().getStringExtra("title"));
        mDeviceImage.setImageResource(getActivity().getIntent().getIntExtra("imageId",0));
        int accessType = getActivity().getIntent().getIntExtra("accessType",0);
        // Only access types 10 and 11 reveal the band label. Any other value leaves typeText as
        // the layout defines it.
        if (accessType == 10 || accessType == 11) {
            typeText.setVisibility(View.VISIBLE);
            typeText.setText(accessType == 10 ? "2.4G" : "5G");
        }
        // Runs after the header and device views are filled; deviceMac was already stored in
        // onCreateView.
        loadOnlineTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        deviceMac = getActivity().getIntent().getStringExtra("mac");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
