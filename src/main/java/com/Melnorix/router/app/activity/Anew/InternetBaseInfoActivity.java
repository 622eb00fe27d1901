/*
 * Shows the router's WAN connections as a list, one row per WAN, with state, connection mode,
 * addresses, DNS servers and online time. onCreate binds the views, attaches MyAdapter around a
 * parser built with 0, shows a loading dialog and requests the WAN info. The success callback
 * hands the parsed result to the adapter, which rebinds every row from it. Each row is dashed or
 * trimmed depending on the WAN count and that WAN's state code. A failed request closes the dialog
 * and routes the status code to the shared error handling or the login dialog.
 */
package com.Melnorix.router.app.activity.Anew;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * internet基本信息
 */
public class InternetBaseInfoActivity extends BaseActivity {
    @Bind(R.id.id_internet_base_info_list)
    RecyclerView baseInfoList;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_title_line)
    View viewLine;
    @Bind(R.id.internet_info_soft_version_name)
    TextView versionName;

    MyAdapter adapter;
    /**
     * Parser the adapter starts with; updateParser later swaps the result into the adapter only,
     * so this field itself is not replaced.
     */
    Protocal0601Parser parser = new Protocal0601Parser(0);
    /**
     * All row data comes from the parser it holds: getItemCount reads the WAN count from it and
     * bindHolder reads each field by row position, so positions must stay below that count.
     */
    class MyAdapter extends RecyclerView.Adapter {
        LayoutInflater inflater;
        Protocal0601Parser parser;

        private MyAdapter(Context context, Protocal0601Parser parser) {
            inflater = LayoutInflater.from(context);
            this.parser = parser;
        }

        /**
         * 根据网络状态余下相应状态码，显示相应内容
         */
        private String getStateText(int sta) {
            // Any code other than 0, 1 or 2, negative ones included, is shown as connected.
            String stateText = "";
            switch (sta) {
                case 2:
                    // 2: connecting
                    stateText = getString(R.string.internetinfo_text_connecting);
                    break;
                case 1:
                    // 1: not connected
                    stateText = getString(R.string.internetinfo_text_noconnect);
                    break;
                case 0:
                    // 0: no WAN
                    stateText = getString(R.string.internetinfo_text_nowan);
                    break;
                default:
                    // otherwise: connected
                    stateText = getString(R.string.internetinfo_text_connected);
                    break;
            }
            return stateText;
        }


        /**
         * 网络连接模式
         */
        private String getModeText(UcMWan.NETWORKTYPE mode) {
            String modeText= "";
            if(mode.toString().equals("")) {
                modeText= "";
            } else {
                // DHCP, static and ADSL labels come from string resources; the three Russian modes
                // use fixed English labels, and any other type shows two em dashes.
                switch (mode) {
                    case DYNAMIC:
                        modeText= getString(R.string.internetinfo_text_dhcp);
                        break;
                    case STATIC:
                        modeText= getString(R.string.internetinfo_text_static);
                        break;
                    case ADSL:
                        modeText= getString(R.string.internetinfo_text_adls);
                        break;
                    case L2TP:
                        modeText= "Russia L2TP";
                        break;
                    case PPTP:
                        modeText= "Russia PPTP";
                        break;
                    case DOUBLE_ADSL:
                        modeText= "Russia PPPoE";
                        break;
                    default:
                        modeText= "\u2014\u2014";
                }
            }

            return modeText;
        }

        private String valueOrDash(String value) {
            // Replaces an empty string with two em dashes; value must not be null, since equals is
            // called on it.
            return value.equals("") ? "\u2014\u2014" : value;
        }


        /**
         * 将时间数组封装为string
         */
        private String formatUptime(ArrayList<Integer> array) {
            String realTime = "";

            // Picks the largest nonzero unit: with days set it formats days, hours and minutes;
            // with only hours, hours and minutes; with only minutes, minutes alone; all zero gives
            // two em dashes. For [1, 1, 1] the three-level format gets 1, 1, 1; for [0, 0, 1] the
            // one-level format gets 1. The list must hold at least three entries.
            if(array.get(0) != 0){
                realTime = String.format(getResources().getString(R.string.internetinfo_format_level_3),
                        array.get(0), array.get(1), array.get(2));
            } else if(array.get(1) != 0) {
                realTime = String.format(getResources().getString(R.string.internetinfo_format_level_2),
                        array.get(1), array.get(2));
            } else if(array.get(2) != 0) {
                realTime = String.format(getResources().getString(R.string.internetinfo_time_format_level_1),
                        array.get(2));
            } else {
                realTime = "\u2014\u2014";
            }
            return realTime;
        }


        /**
         * 将后台字段拆分到数据
         *
         * @param uptime seconds online
         */
        private ArrayList<Integer> splitUptime(int uptime) {
            ArrayList<Integer> realTimes = null;
            // Zero seconds gives [0, 0, 0], which formatUptime shows as dashes.
            if(uptime == 0) {
                realTimes = new ArrayList<Integer>(Arrays.asList(0, 0, 0));
            } else {
                int day, hour, min;
                // Seconds are split into whole days, hours and minutes, dropping leftover seconds:
                // 90061 gives 1 day with 3661 left, then 1 hour with 61 left, then 1 minute, so
                // [1, 1, 1].
                day = uptime / (24 * 3600);
                int leftTime = uptime % (24 * 3600);
                 hour = leftTime / 3600;
                leftTime = leftTime % 3600;
                 min = leftTime / 60;

                // A nonzero uptime under a minute would come out all zeros and show dashes, so it
                // is raised to one minute: 30 seconds gives [0, 0, 1].
                if(day == 0 && hour == 0 && min < 1){
                    min = 1;
                }
                realTimes = new ArrayList<Integer>(Arrays.asList(day, hour, min));
            }
            return realTimes;
        }

        public MyViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = inflater.inflate(R.layout.new_item_internet_base_info, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_base_network_state)
            TextView state;
            @Bind(R.id.item_base_network_mode)
            TextView mode;
            @Bind(R.id.item_base_info_wan_ip)
            TextView wanIp;
            @Bind(R.id.item_base_network_mask)
            TextView mask;
            @Bind(R.id.item_base_info_dns1)
            TextView dns1;
            @Bind(R.id.item_base_info_dns2)
            TextView dns2;
            @Bind(R.id.item_base_info_default_getway)
            TextView gateWay;
            @Bind(R.id.id_internet_info_wan_number)
            TextView wanId;
            @Bind(R.id.item_base_network_online_time)
            TextView onLine;
            @Bind(R.id.id_internet_base_info_interface_line)
            View wanLine;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public void bindHolder(MyViewHolder holder, int position) {
            // The state code decides the row: 0 dashes every address and the online time, while
            // state, mode and the WAN title still show.
            int sta = parser.getWanState(position).getSta();

            holder.state.setText(getStateText(sta));
            holder.mode.setText(valueOrDash(getModeText(parser.getWanMode(position)))); //上网模式
            holder.wanIp.setText(sta == 0 ? "\u2014\u2014" : valueOrDash(parser.getWanIp(position)));
            holder.mask.setText(sta == 0 ? "\u2014\u2014" : valueOrDash(parser.getWanMask(position)));
            holder.gateWay.setText(sta == 0 ? "\u2014\u2014" : valueOrDash(parser.getWanGateway(position)));
            holder.dns1.setText(sta == 0 ? "\u2014\u2014" : valueOrDash(parser.getWanDns(position)));
            holder.dns2.setText(sta == 0 ? "\u2014\u2014" : valueOrDash(parser.getWanDns2(position).equals("") ? "\u2014\u2014": parser.getWanDns2(position)));
            // The title fills the WAN title format with the interface reported for this position.
            holder.wanId.setText(valueOrDash(getString(R.string.intenetinfo_wan_title, parser.getWanInterFace(position))));
            // With a single WAN the number and its divider are hidden, since there is only one row
            // to tell apart.
            if(parser.wan_basic_info.getWanCount() == 1) {
                holder.wanId.setVisibility(View.GONE);
                holder.wanLine.setVisibility(View.GONE);
            }

            // Online seconds go through splitUptime then formatUptime, so 90061 seconds show in
            // the three-level format as 1, 1, 1.
            holder.onLine.setText(sta == 0 ? "\u2014\u2014" : formatUptime(splitUptime(parser.getWanOnlineTime(position))));

        }

        protected void updateParser(Protocal0601Parser parser) {
            // notifyDataSetChanged rebinds every row and rereads the count from the new parser.
            this.parser = parser;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return parser.wan_basic_info.getWanCount();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only creates MyViewHolder instances, so the cast holds.
            bindHolder((MyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = inflateHolder(parent, viewType);
            return holder;
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it; the
        // layout manager is set before the adapter so the list can lay out rows.
        setContentView(R.layout.new_activity_internet_base_info);
        ButterKnife.bind(this);
        baseInfoList.setLayoutManager(new LinearLayoutManager(context));
        // Version text comes from the app's stored base info, not from this request.
        versionName.setText(app.getBaseInfo().soft_ver);
        adapter = new MyAdapter(this, parser);
        baseInfoList.setAdapter(adapter);

        btnBack.setOnClickListener(v -> onBackPressed());
        headerTitle.setText(R.string.intenetinfo_headertitle_internetinfo);
        tvSave.setVisibility(View.GONE);

        // The loading dialog opened here is closed by whichever callback of loadWanInfo runs.
        showLoadingDialog2();

        loadWanInfo();
    }

    private void loadWanInfo() {
        requestService.getWanConnectType(new ICompletionListener() {
            @Override
            public void onFailure(int statusCode) {
                dismissLoadingDialog();
                // handleResponseCode returns true when it has dealt with the code; otherwise 9004
                // and 9018 open the login dialog and other codes only close the loading dialog.
                if (ErrorDialogs.handleResponseCode(InternetBaseInfoActivity.this, statusCode)) return;
                switch (statusCode) {
                    case 9004:
                    case 9018:
                        DialogPlusFactory.getLoginDialog(context);
                        break;
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Skips the update when viewLine or adapter is null, as after unbind has cleared
                // the fields, so no cleared view is touched.
                if (viewLine == null || adapter == null) return;
                dismissLoadingDialog();
                // The result is cast to the 0601 parser; a result of any other type would throw
                // here.
                Protocal0601Parser parser = (Protocal0601Parser) result;
                adapter.updateParser(parser);
                // The header line is hidden for a single WAN, matching the rows, which then hide
                // their own number and divider.
                viewLine.setVisibility(parser.getWanCount() == 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Left empty; all setup runs in onCreate.
     */
    @Override
    protected void initView() {

    }
}
