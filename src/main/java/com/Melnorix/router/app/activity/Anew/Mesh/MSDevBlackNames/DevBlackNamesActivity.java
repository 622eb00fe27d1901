package com.Melnorix.router.app.activity.Anew.Mesh.MSDevBlackNames;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.DevBlackNameAdapter;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to manage device black names.
 */
public class DevBlackNamesActivity extends BaseActivity<DevBlackNamesContract.Presenter> implements View.OnClickListener, DevBlackNamesContract.View2 {

    /**
     * Back button.
     */
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    /**
     * Title text.
     */
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Menu bar button. Not shown.
     */
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    /**
     * List of black names.
     */
    @Bind(R.id.dev_black_list)
    RecyclerView mBlackList;
    /**
     * Remove all black names from list of rules.
     */
    @Bind(R.id.dev_black_list_remove_all)
    Button mRemoveAll;
    /**
     * Layout containing black names.
     */
    @Bind(R.id.dev_black_list_layout)
    LinearLayout mListLayout;
    /**
     * No results found layout.
     */
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * List of rules to filter submitted MAC addresses.
     */
    private List<Macfilter.mf_rule> rules;
    /**
     * Rules to be pushed to the gateway.
     */
    private List<Macfilter.mf_rule> filteredRules;
    /**
     * A list of marks retrieved from the gateway and applied to names.
     */
    private List<Onhosts.DevicMarks> marks;
    /**
     * Filter rules.
     */
    private Macfilter.mf_lists macFilter;
    /**
     * Adapter that populates names.
     */
    private DevBlackNameAdapter adapter;

    @Override
    protected void initView() {
        // The presenter keeps this activity as its view and reports every gateway result back
        // through the View2 callbacks.
        presenter = new DevBlackNamesPresenter(this);
    }

    /**
     * This runs from onCreate after ButterKnife.bind, so every bound view is set. The loading
     * dialog shown here is dismissed in showRules or showRulesError.
     */
    private void setupViewsAndLoadRules() {
        showLoadingDialog2();
        presenter.loadRules();
        // Marks cached in settings are used first. Only when this returns null does showRules ask
        // the gateway for them.
        marks = app.getDeviceMarks();

        tvTitleName.setText(R.string.dev_black_title);
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        mRemoveAll.setOnClickListener(this);

        mBlackList.setLayoutManager(new LinearLayoutManager(context));
        // The rules field may still be null here. showRules later hands the real list to the
        // adapter through setRules.
        adapter = new DevBlackNameAdapter(context, rules);
        mBlackList.setAdapter(adapter);
        adapter.setRemoveListener(new DevBlackNameAdapter.RemoveListener() {
            @Override
            public void onRemove(View view, final int position) {
                // The removal happens on a copy, so the shown list stays as it is until the
                // gateway's reloaded rules arrive. The position indexes rules in the order the
                // adapter shows them.
                filteredRules = new ArrayList<>();
                filteredRules.addAll(rules);
                filteredRules.remove(position);

                pushMacfilter();
            }
        });
    }

    /**
     * Build our list of filtered rules and push them to the gateway.
     */
    private void pushMacfilter() {
        showSavingDialog();
        // The gateway gets the whole rule set on every push, so removing one rule means sending
        // all the others. Mode is always 0 here.
        macFilter = Macfilter.mf_lists.newBuilder()
                .addAllRules(filteredRules)
                .setTimestamp(System.currentTimeMillis())
                .setMode(0)
                .build();

        // On success the presenter reloads the rules, and showRules then dismisses the saving
        // dialog.
        presenter.saveMacfilter(macFilter);
    }

    @Override
    public void setPresenter(DevBlackNamesContract.Presenter presenter) {

    }

    @Override
    public void showError(int code) {

    }

    @Override
    public void navigateTo(Class clazz) {

    }

    /**
     * Once we have received a list of MAC filter rules from the gateway update our UI.
     *
     * @param rule the array of MAC filter rules.
     */
    @Override
    public void showRules(List<Macfilter.mf_rule> rule) {
        rules = rule;

        // The reply can arrive after finish(), so views are touched only while the activity is not
        // finishing.
        if(!isFinishing()) {
            if(rules.size() > 0) {
                mListLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                mListLayout.setVisibility(View.GONE);
            }

            dismissLoadingDialog();
            dismissSavingDialog();

            adapter.setRules(rules);
            // Marks are requested from the gateway only once per screen. After that the cached
            // list is reused.
            if(marks == null) {
                presenter.loadMarks();
            } else {
                adapter.setDevMarks(marks);
            }
        }
    }

    @Override
    public void showRulesError(int code) {
        // show empty list
        emptyLayout.setVisibility(View.VISIBLE);
        mListLayout.setVisibility(View.GONE);

        dismissLoadingDialog();
        dismissSavingDialog();
    }

    /**
     * Once we have received a list of marks from the gateway update our UI.
     *
     * @param listOfMarks the list of MAC addresses and marked names.
     */
    @Override
    public void showMarks(List<Onhosts.DevicMarks> listOfMarks) {
        marks = listOfMarks;

        if(!isFinishing()) {
            adapter.setDevMarks(marks);
        }
    }

    @Override
    public void showMarksError(int code) {
    }

    /**
     * Handle click events on buttons.
     *
     * @param v the view.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.dev_black_list_remove_all:  // remove all blacklisted entries
                // Pushing an empty list replaces every rule on the gateway, which clears the whole
                // blacklist.
                filteredRules = new ArrayList<>();
                pushMacfilter();
                break;
            case R.id.iv_gray_back: // finish and return to the previous activity
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before setupViewsAndLoadRules, which uses the bound
        // views.
        setContentView(R.layout.ms_activity_dev_black_names);
        ButterKnife.bind(this);

        setupViewsAndLoadRules();

    }
}
