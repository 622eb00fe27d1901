/*
 * Shows the SSID of a router the user has bound but is not logged into, together with a picture of
 * the router model and a button that asks MeshMainActivity to recheck the serial-number status.
 * The SSID comes from two places. onResume shows the value cached in the app's user account.
 * loadSsid fetches the Wi-Fi configuration from the router, updates the text and writes the first
 * SSID back into that cache. onResume also blanks the remembered serial number and mesh id in
 * preferences.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips;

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
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

//已经绑定，未登录的用户页面
public class MeshUnloginRouterFragment extends BaseFragment{

    @Bind(R.id.id_bind_router_ssid)
    TextView ssid;//ssid
    @Bind(R.id.id_dialogplus_ok)
    Button btnOk;
    @Bind(R.id.iv_router_icon)
    ImageView ivRouterIcon;


    /**
     * The result is cast to Protocal1901Parser, so the request must deliver that type. Only the
     * first WLAN entry is used, and a null or empty list or a failure leaves the text unchanged.
     */
    public void loadSsid(){
        requestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Wlan.WlanCfgAll wlanCfgAll = ((Protocal1901Parser)result).getWlanCfgAll();
                if (wlanCfgAll != null && wlanCfgAll.getWlanCount() > 0 ){
                    String ssid =wlanCfgAll.getWlan(0).getSsid();
                    setSsid(ssid);
                    app.setUserAccount(ssid);
                }
            }
            @Override
            public void onFailure(int failureType) {
            }
        });
    }

    public void setSsid(String ssid){
        // The null check covers replies that arrive after onDestroyView, when the unbind has
        // cleared the field; an empty value keeps the previous text.
        if (!TextUtils.isEmpty(ssid) && this.ssid != null){
            this.ssid.setText(ssid);
        }
    }




    @Override
    public int getLayoutId() {
        return R.layout.mesh_fragment_un_login_router;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        // The activity is captured here so the click handler can call into it, and the cast
        // requires the host to be a MeshMainActivity.
        final MeshMainActivity meshMainActivity = (MeshMainActivity) getActivity();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meshMainActivity.refreshSnStatus();
            }
        });
        loadSsid();


        String modelVersion = AppUtils.resolveModelVersion(app.getBaseInfo().model, app.getBaseInfo().sn);
        String picResName = "ic_found_node_"+modelVersion;
        // getIdentifier returns 0 when no mipmap with this name exists in the package.
        int id = getResources().getIdentifier(picResName, "mipmap", activity.getPackageName());
        ivRouterIcon.setImageResource(id);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        //清除记录
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey,"");
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey,"");
        //加载当前ssid
        String appCurrentSsid = app.getUserAccount();
        setSsid(appCurrentSsid);
        super.onResume();
    }

}
