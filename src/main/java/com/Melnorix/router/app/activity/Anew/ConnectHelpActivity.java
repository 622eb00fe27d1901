/*
 * Shows help for one connection problem, picked by the "help" intent extra, which holds a HelpType
 * ordinal and defaults to NO_REMOTE_RESPONSE. onCreate binds the views, sets the header and back
 * action, hides the save text and gives the RecyclerView a vertical layout with dividers. showHelp
 * then picks an icon, a question text and a pair of string arrays for the type. It builds a
 * RecyclerConnectHelpAdapter from the two arrays and attaches it to the list.
 */
package com.Melnorix.router.app.activity.Anew;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.recycleviewUtils.LinearDividerDecoration;
import com.Melnorix.router.app.view.recycleviewUtils.RecyclerConnectHelpAdapter;

public class ConnectHelpActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.connect_help_image)
    ImageView connectHelpImage;
    @Bind(R.id.connect_help_tv_q)
    TextView connectHelpTvQ;
    @Bind(R.id.connect_help_lv_solv)
    RecyclerView connectHelpLvSolv;

    /**
     * Filled by showHelp from the resource array for the chosen type and handed to the adapter
     * together with solutions.
     */
    private String[] causes;
    private String[] solutions;
    private RecyclerConnectHelpAdapter adapter;

    /**
     * The ordinals 0 to 3 are the values showHelp switches on. Reordering the constants changes
     * which screen a caller's ordinal selects.
     */
    public enum HelpType {
        NO_REMOTE_RESPONSE,
        VALIDATION_FAILS,
        ROUTER_OFFINE,
        NO_WAN,
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_help);
        ButterKnife.bind(this);

        headerTitle.setText(R.string.connect_help_headertitle_help);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSave.setVisibility(View.GONE);
        // The list is laid out as a single vertical column, and the divider decoration uses the
        // same VERTICAL orientation.
        connectHelpLvSolv.setLayoutManager(new LinearLayoutManager(context));
        connectHelpLvSolv.addItemDecoration(
                new LinearDividerDecoration(context, LinearLayoutManager.VERTICAL));
        // For example, a caller passing HelpType.ROUTER_OFFINE.ordinal(), which is 2, gets the
        // offline screen. Without the extra the value is 0.
        int helpType = getIntent().getIntExtra("help", HelpType.NO_REMOTE_RESPONSE.ordinal());
        showHelp(helpType);

    }

    // value 为 HelpType 的序号
    private void showHelp(int value) {
        // Each matched case sets the image, the question and both arrays, then builds a new
        // adapter. Any other value leaves the layout's defaults and passes the current adapter,
        // null on the first call, to setAdapter.
        switch (value) {
            case 0: // NO_REMOTE_RESPONSE
                connectHelpImage.setImageResource(R.mipmap.ic_error_exclamation_mark);
                connectHelpTvQ.setText(R.string.connect_help_title_server_no_response);
                causes = getResources().getStringArray(R.array.no_remote_response_cause);
                solutions = getResources().getStringArray(R.array.no_remote_response_solution);
                adapter = new RecyclerConnectHelpAdapter(causes, solutions, context);

                break;
            case 1: // VALIDATION_FAILS
                connectHelpImage.setImageResource(R.mipmap.ic_error_exclamation_mark);
                connectHelpTvQ.setText(R.string.connect_help_title_auth_failed);
                causes = getResources().getStringArray(R.array.validation_fails_cause);
                solutions = getResources().getStringArray(R.array.validation_fails_solution);
                adapter = new RecyclerConnectHelpAdapter(causes, solutions, context);
                break;
            case 2: // ROUTER_OFFINE
                connectHelpImage.setImageResource(R.mipmap.ic_error_router_offline);
                connectHelpTvQ.setText(R.string.connect_help_title_route_offline);
                causes = getResources().getStringArray(R.array.router_offling_cause);
                solutions = getResources().getStringArray(R.array.router_offling_solution);
                adapter = new RecyclerConnectHelpAdapter(causes, solutions, context);
                break;

            case 3: // NO_WAN
                connectHelpImage.setImageResource(R.mipmap.setting_guide_icon_no_wan);
                connectHelpTvQ.setText(R.string.connect_help_title_no_wan);
                causes = getResources().getStringArray(R.array.no_wan_cause);
                solutions = getResources().getStringArray(R.array.no_wan_solution);
                adapter = new RecyclerConnectHelpAdapter(causes, solutions, context);
                break;
            default:
                break;
        }
        // Attached only after a case has run, so the list shows the arrays that match the icon and
        // text just set.
        connectHelpLvSolv.setAdapter(adapter);

    }
}
