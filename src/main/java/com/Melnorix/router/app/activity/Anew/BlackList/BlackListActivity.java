/*
 * Shows the router's blacklisted hosts in a list and lets the user remove one host or all of them.
 * onCreate inflates the layout, binds the views, wires the list and adapter, shows a loading
 * dialog and asks the presenter for the hosts. The presenter answers through showHosts or
 * showError. Tapping a row sends that host's MAC to removeHost, and the remove-all button calls
 * removeAllHosts. After each removal the presenter reloads, so the list is refreshed through
 * showHosts again.
 */
package com.Melnorix.router.app.activity.Anew.BlackList;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.recycleviewUtils.LinearDividerDecoration;
import com.Melnorix.router.app.view.recycleviewUtils.RecyclerBlacklistAdapter;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

public class BlackListActivity extends BaseActivity<BlackListContract.BlackListPresenter> implements BlackListContract.BlackListView, View.OnClickListener {


    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.black_list_recycler_view)
    RecyclerView blackListView;
    @Bind(R.id.black_list_btn_remove_all)
    Button removeAllBtn;
    @Bind(R.id.black_list_bottom_layout)
    LinearLayout blackListBottomLayout;
    @Bind(R.id.black_list_layout_empty)
    RelativeLayout blackListLayoutEmpty;

    private RecyclerBlacklistAdapter adapter;
    /**
     * The activity's copy of the shown hosts; row clicks index into it, so it must line up with
     * the adapter's rows.
     */
    private ArrayList<OlHostDev> hosts = new ArrayList<>();


    private void initViews() {
        headerTitle.setText(R.string.blacklist_headertitle_blacklist_manage);
        backBtn.setOnClickListener(this);
        saveBtn.setVisibility(View.GONE);

        removeAllBtn.setOnClickListener(this);
        blackListView.setLayoutManager(new LinearLayoutManager(this));
        blackListView.addItemDecoration(new LinearDividerDecoration(context, 1, 89));
        adapter = new RecyclerBlacklistAdapter(this, hosts);
        // p is used as an index into hosts; the size check only skips the call when the list is
        // empty.
        adapter.setItemClickListener((v, p) -> {
            if(hosts.size() > 0) {
                presenter.removeHost(hosts.get(p).getMac());
            }
        });
        blackListView.setAdapter(adapter);
    }

    /**
     * Left empty because the presenter is created in initView instead.
     */
    @Override
    public void setPresenter(BlackListContract.BlackListPresenter presenter) {

    }

    @Override
    protected void initView() {
        // The presenter must exist before onCreate calls loadHosts.
        presenter = new BlackListPresenterImpl(this);
    }

    @Override
    public void navigateTo(Class clazz) {

    }

    /**
     * Dismisses the loading dialog opened in onCreate; the null check skips all view work when the
     * views are not bound.
     */
    @Override
    public void showHosts(ArrayList<OlHostDev> hosts) {
        dismissLoadingDialog();
        if(blackListView != null) {
            // ArrayList.clone makes a shallow copy, so the presenter's later clear and refill of
            // its own list does not change this one.
            this.hosts = (ArrayList<OlHostDev>) hosts.clone();
            // The flag is true when the list is empty: then the list and bottom bar are hidden and
            // the empty layout is shown.
            boolean hasItemsInBlackList = this.hosts.isEmpty();
            blackListView.setVisibility(hasItemsInBlackList ?  View.GONE: View.VISIBLE);
            blackListBottomLayout.setVisibility(hasItemsInBlackList ? View.GONE : View.VISIBLE);
            blackListLayoutEmpty.setVisibility(hasItemsInBlackList ? View.VISIBLE : View.GONE);
            // The adapter is given the argument list itself, not the clone kept in hosts.
            adapter.setData(hosts);
        }
    }

    /**
     * Removals use the saving dialog, not the loading dialog opened in onCreate.
     */
    @Override
    public void showLoading() {
        showSavingDialog();
    }

    @Override
    public void hideLoading() {
        dismissSavingDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.black_list_btn_remove_all:
                presenter.removeAllHosts();
                break;

        }
    }

    /**
     * Both dialogs are dismissed because the error can come from a load or from a removal.
     */
    @Override
    public void showError(int errorCode) {
        dismissLoadingDialog();
        dismissSavingDialog();
        boolean handled = ErrorDialogs.handleResponseCode(this, errorCode);
        if(!handled) {
            // Only when ErrorDialogs did not handle the code do these two codes open the login
            // dialog.
            if(errorCode == 9004 ||  errorCode == 9018) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }

    /**
     * The order matters: binding fills the fields initViews uses, and initViews creates the
     * adapter that showHosts needs before loadHosts can answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_black_list);
        ButterKnife.bind(this);
        initViews();
        showLoadingDialog2();
        presenter.loadHosts();
    }
}
