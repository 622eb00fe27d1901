/*
 * Shows a newly found router that is not yet managed, with a model-specific icon and its Wi-Fi
 * name, and lets the user go on to router management. onCreateView binds the views, picks the icon
 * and wires the button to the hosting MainActivity. It then requests the basic Wi-Fi settings, and
 * the reply fills the SSID and sets the shared Constants.HAS_5G flag. onResume clears the stored
 * last managed serial number and mesh id.
 */
package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;

/**
 * 未绑定路由器，提示界面
 */
public class UnloginRouterFragment extends BaseFragment {

    @Bind(R.id.iv_router_icon)
    ImageView ivRouterIcon;
    @Bind(R.id.id_bind_router_ssid)
    TextView ssid;
    @Bind(R.id.id_dialogplus_ok)
    Button btnOk;
    @Bind(R.id.tv_title)
    TextView mTitle;

    public void setSsid(String ssid) {
        // Calls made before onCreateView binds the views, or after onDestroyView, are ignored, and
        // routerSsid is not updated either.
        if (this.ssid != null) {// views are only bound in onCreateView
            this.ssid.setText(ssid);
            this.routerSsid = ssid;
        }
    }

    private String routerSsid;
    private int iconResId;

    @Override
    public int getLayoutId() {
        return R.layout.mesh_fragment_un_login_router;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        mTitle.setText(R.string.found_new_router_dev_title);


        String device = app.getBaseInfo().model;
        if (TextUtils.isEmpty(device)) {
            iconResId = R.mipmap.ic_icon_small_unknow;
        } else {
            // Builds a mipmap name from the lowercased model, so model "X5" gives
            // "ic_icon_small_x5". getIdentifier returns 0 when no such resource exists, and the
            // unknown icon is used instead.
            iconResId = getResources().getIdentifier("ic_icon_small_" + device.toLowerCase(), "mipmap", getActivity().getPackageName());
            if (iconResId == 0) {
                iconResId = R.mipmap.ic_icon_small_unknow;
            }
        }
        ivRouterIcon.setImageResource(iconResId);


        // The host must be a MainActivity, or this cast fails when the view is created.
        MainActivity activity = (MainActivity) getActivity();

        btnOk.setOnClickListener(v1 -> {
            activity.openRouterManage();
        });

        requestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                // A reply of another type or with an empty entry array throws inside this block.
                // The exception is only logged, and the label keeps its text.
                try {
                    Protocal0501Parser bp501 = (Protocal0501Parser) baseResult;
                    // Exactly two Wi-Fi entries means a 5 GHz band is present.
                    // SetGuideErrorFragment reads this shared flag when wording its Wi-Fi message.
                    Constants.HAS_5G = bp501.wifiDetail.length == 2 ? true : false;
                    routerSsid = bp501.wifiDetail[0].ssid;
                    ssid.setText(bp501.wifiDetail[0].ssid);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 清空上次管理的 sn 和 mesh id
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, "");
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, "");
    }
}
