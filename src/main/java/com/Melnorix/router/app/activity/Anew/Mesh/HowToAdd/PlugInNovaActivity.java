/*
 * Plug-in instruction screen for a nova, whose next button opens MeshMainActivity. On creation, if
 * a cloud login exists, it switches the network link type to cloud direct and sends a cloud
 * router-list request; without a login neither happens. The click listener is set by hand here,
 * because the binder only fills fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

import java.util.ArrayList;

public class PlugInNovaActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.plug_in_next)
    Button plugInNext;
    @Bind(R.id.single_nova)
    ImageView mSingleNova;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_plug_in_nova);
        ButterKnife.bind(this);
        setupViewsAndRequestRouterList();
    }

    @Override
    protected void initView() {

    }

    private void setupViewsAndRequestRouterList() {
        plugInNext.setOnClickListener(this);

        if (AppUtils.hasCloudLogin()) {
            // The link type is set before the request is issued. Without a cloud login, the link
            // type is left as it was.
            NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
            // Requests the account's router list with an empty argument array. Both callbacks are
            // empty, so the outcome does not change this screen.
            requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList<>().toArray(), new CloudICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                }

                @Override
                public void onFailure(int errorCode) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plug_in_next://下一步
                navigateTo(MeshMainActivity.class);
                break;
        }
    }

    /**
     * Starts the given activity without finishing this one and without a custom transition.
     */
    private void navigateTo(Class cls) {
        startActivity(new Intent(context, cls));
    }

}
