/*
 * Shows whether the router is in its working state or its sleep state and sends a command to wake
 * it. Each onStart asks requestService for the energy mode and shows workLayout when the status is
 * 1, or sleepLayout otherwise. The awake button calls setEnergyMode(1); on success it switches to
 * workLayout and shows a success toast. A failed load goes through ErrorDialogs and falls back to
 * a login dialog for two codes, and a failed wake shows a save-failed toast.
 */
package com.Melnorix.router.app.activity.Anew;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.network.net.CustomToast;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0704Parser;

public class FarAwakeActivity extends BaseActivity implements View.OnClickListener {
    
    @Bind(R.id.tv_save)
    TextView tvSave;
    
    @Bind(R.id.header_title)
    TextView headerTitle;
    
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    
    @Bind(R.id.far_awake_layout_work)
    RelativeLayout workLayout;
    
    @Bind(R.id.far_awake_btn_awake)
    Button awakeBtn;
    
    @Bind(R.id.far_awake_layout_sleep)
    RelativeLayout sleepLayout;
    
    
    @Override
    protected void initView() {
    }
    
    /**
     * Uses the bound fields, so onCreate calls it right after ButterKnife.bind.
     */
    private void initViews() {
        backBtn.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);
        headerTitle.setText(R.string.farawake_headertitle_farawake);
        awakeBtn.setOnClickListener(this);
    }
    
    /**
     * 从路由器加载节能模式
     *
     */
    private void loadEnergyMode() {
        // The loading dialog is dismissed first in both callbacks, so it closes whatever the
        // outcome.
        showLoadingDialog2();
        requestService.getEnergyMode(new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                dismissLoadingDialog();
                // The login dialog is only considered when handleResponseCode returns false, so a
                // code it already handled gets no second dialog.
                if (!ErrorDialogs.handleResponseCode(FarAwakeActivity.this, error)) {
                    //没有统一处理登录失败
                    if (error == 9004 || error == 9018) {
                        
                        DialogPlusFactory.getLoginDialog(context);
                    }
                }
                
            }
            
            @Override
            public void onSuccess(BaseResult result) {
                dismissLoadingDialog();
                // The result for this request is expected to be a Protocal0704Parser, and the cast
                // fails if it is another type.
                Protocal0704Parser protocal0704Parser = (Protocal0704Parser) result;
                // Skips the update once the bound views have been cleared, for example when the
                // reply arrives after the screen is gone.
                if (workLayout != null) {
                    // Status 1 shows the work layout and any other value shows the sleep layout,
                    // so exactly one of the two is ever visible after a load.
                    workLayout.setVisibility(protocal0704Parser.status == 1 ? View.VISIBLE : View.GONE);
                    sleepLayout.setVisibility(protocal0704Parser.status != 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
    
    
    /**
     * 发送远程唤醒命令
     *
     */
    private void sendAwakeCommand() {
        
        showSavingDialog();
        
        // Sends the same value that the load treats as working, so on success the screen is
        // switched to the work layout without reading the state again.
        requestService.setEnergyMode(1,
                new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        Logger2.log("verbose", "远程唤醒失败");
                        dismissSavingDialog();
                        CustomToast.ShowCustomToast(R.string.save_failed);
                        
                    }
                    
                    @Override
                    public void onSuccess(BaseResult result) {
                        dismissSavingDialog();
                        // These views are used without a null check, unlike in the load callback.
                        workLayout.setVisibility(View.VISIBLE);
                        sleepLayout.setVisibility(View.GONE);
                        CustomToast.ShowCustomToast(R.string.save_successfully);
                        
                    }
                });
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_far_awake);
        ButterKnife.bind(this);
        initViews();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
        loadEnergyMode();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.far_awake_btn_awake:
                sendAwakeCommand();
                break;
            
        }
    }
}
