/*
 * Screen for manually adding a mesh node whose serial number arrives in the launching intent.
 * onCreate binds the views, then initViews reads the serial number and type and asks the presenter
 * to check the node's status. The presenter answers through the View2 callbacks. Each outcome
 * callback opens ManualAddResultActivity after a 1.2 s delay, passing the node type, whether the
 * add succeeded and a node-status flag. The delayed navigation's subscription is kept so onDestroy
 * can cancel it.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class ManualAddNovaActivity extends BaseActivity<ManualAddContract.Presenter> implements ManualAddContract.View2 {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    /**
     * getStringExtra returns null when "sn" is absent, so this can become null after initViews.
     */
    private String serialNumber = "";
    /**
     * Stays -1 until initViews runs, where a missing "snType" extra gives 1.
     */
    private int nodeType = -1;

    private Subscription resultSubscription;

    // Opens the result page after a short delay on the main thread
    private void openResultPage(Class cls, boolean addNodeSuccess, boolean statusUp) {
        // Example: showAddSuccess sends addSuccess=true and nodeStatus=true, while
        // showAddFailed(false) sends false for both.
        final Intent intent = new Intent(context, cls);
        intent.putExtra("type", nodeType);
        intent.putExtra("addSuccess", addNodeSuccess);
        intent.putExtra("nodeStatus", statusUp);
        resultSubscription = Observable.timer(1200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onTimer(Long tick) {
                        // The activity may have begun finishing during the 1.2 s wait, so this is
                        // checked again here and not only in the caller.
                        if (!isFinishing()) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void call(Object value) {
                        onTimer((Long) value);
                    }
                });
    }

    private void initViews() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.manual_add_nova_title);

        serialNumber = getIntent().getStringExtra("sn");
        nodeType = getIntent().getIntExtra("snType", 1);

        // This call relies on presenter already being set, which initView does here.
        presenter.checkNodeStatus(serialNumber);
    }

    @Override
    protected void initView() {
        // The presenter is built here rather than in onCreate, and it keeps this view for all its
        // callbacks.
        presenter = new ManualAddPresenter(this);
    }

    @Override
    public void showError(int resultCode) {
        // no-op
    }

    @Override
    public void setPresenter(ManualAddContract.Presenter presenter) {
        // no-op
    }

    @Override
    public void navigateTo(Class cls) {
        // no-op
    }

    @Override
    public void showAddFailed(boolean statusUp) {
        if (!isFinishing()) {
            openResultPage(ManualAddResultActivity.class, false, statusUp);
        }
    }

    @Override
    public void showAdding() {
        if (!isFinishing()) {
        }
    }

    @Override
    public void showAddSuccess() {
        if (!isFinishing()) {
            openResultPage(ManualAddResultActivity.class, true, true);
        }
    }

    @Override
    public void showFailure() {
        if (!isFinishing()) {
            openResultPage(ManualAddResultActivity.class, false, true);
        }
    }

    @OnClick(R.id.iv_gray_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_manual_add_nova);
        // Binding must come before initViews, which touches tvBarMenu and tvTitleName.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing cancels a pending timer, so no result page starts after this screen is
        // destroyed.
        if (resultSubscription != null) {
            resultSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
