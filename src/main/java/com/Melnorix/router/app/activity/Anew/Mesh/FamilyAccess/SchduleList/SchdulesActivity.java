/*
 * Shows the time schedules of the family rule whose id the application object holds. onCreate
 * chooses the list or empty layout from the ids passed in TIME_RULE_LIST. Each onResume shows a
 * loading dialog and calls loadRules, and showFamilyRules then collects the current rule's time
 * ids and calls loadTimeRules. showTimeRules copies the result, sets the layout again, fills the
 * adapter and closes the dialog. Tapping an item opens AddSchduleActivity with that rule; the menu
 * or the add button opens it marked IS_NEW.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList;

import android.content.Intent;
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
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.SchduleAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

public class SchdulesActivity extends BaseActivity<SchduleContract.Presenter> implements View.OnClickListener,SchduleContract.View {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.schdule_list)
    RecyclerView schduleList;
    @Bind(R.id.schdule_layout)
    LinearLayout schduleLayout;
    @Bind(R.id.btn_schdule_add)
    Button btnSchduleAdd;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Null until the first showTimeRules, which is why the click handlers check for null.
     */
    private List<Family.TimeRule> timeRules;
    private SchduleAdapter adapter;
    /**
     * Read from the intent first, then replaced in showFamilyRules with ids taken from the loaded
     * rules.
     */
    private List<Integer> refTimeIds;
    /**
     * Stays -1 until initViews reads the stored id.
     */
    private int currentRuleId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_schdules);
        ButterKnife.bind(this);
        initViews();
        // Must run after initViews, because it sets listeners on the adapter created there.
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog2();
        presenter.loadRules();
    }

    @Override
    protected void initView() {
        presenter = new SchdulePresenter(this);
    }

    private void initViews() {
        currentRuleId = app.getCurrentFamilyRuleId();
        refTimeIds = getIntent().getIntegerArrayListExtra("TIME_RULE_LIST");
        // The layout is chosen before any load, from the ids the caller passed. Example: two ids
        // give the list layout and the schedule title, while none give the empty layout with the
        // menu hidden. showTimeRules corrects this once the real rules arrive.
        if (refTimeIds.size() > 0) {
            ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
            tvTitleName.setText(R.string.schdule_title);
            schduleLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }else {
            ivBarMenu.setVisibility(View.GONE);
            tvTitleName.setText(R.string.add_schdule_title);
            schduleLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // timeRules is still null here; the rules reach the adapter later through setRules.
        adapter = new SchduleAdapter(timeRules,context);
        schduleList.setLayoutManager(new LinearLayoutManager(context));
        schduleList.setAdapter(adapter);
    }

    private void setupListeners(){
        ivBarMenu.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
        btnSchduleAdd.setOnClickListener(this);
        adapter.setClickListener(new SchduleAdapter.OnScheduleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored until at least one time rule has been loaded.
                if (timeRules != null && timeRules.size() > 0) {
                    Family.TimeRule rule = timeRules.get(position);
                    Intent intent = new Intent(context, AddSchduleActivity.class);
                    // The tapped rule goes to AddSchduleActivity under TIME_RULE, without the
                    // IS_NEW flag.
                    intent.putExtra("TIME_RULE",rule);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void setPresenter(SchduleContract.Presenter presenter) {

    }

    @Override
    public void navigateTo(Class target) {

    }

    @Override
    public void showTimeRules(List<Family.TimeRule> rules) {
        // Copied so the activity keeps its own list, apart from the one the presenter built.
        timeRules = new ArrayList<>();
        timeRules.addAll(rules);
        if (!isFinishing()){
            // Same layout rules as in initViews, now based on the rules actually found. The menu is
            // made visible again because initViews may have hidden it.
            if (timeRules.size() > 0) {
                ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
                tvTitleName.setText(R.string.schdule_title);
                ivBarMenu.setVisibility(View.VISIBLE);
                schduleLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }else {
                ivBarMenu.setVisibility(View.GONE);
                tvTitleName.setText(R.string.add_schdule_title);
                schduleLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
            adapter.setRules(timeRules);
            dismissLoadingDialog();
        }
    }

    @Override
    public void showTimeRuleError(int errorcode) {

    }

    @Override
    public void showFamilyRules(List<Family.familyRule> rules) {
        if (!isFinishing()){
            // collect the time rule ids referenced by the current family rule
            refTimeIds = new ArrayList<>();
            // The loop stops at the first rule whose id matches currentRuleId. If none matches,
            // for example while the id is still -1, the ids stay empty, loadTimeRules still runs,
            // and showTimeRules then shows the empty layout.
            for (Family.familyRule rule : rules){
                int id = rule.getId();
                if (currentRuleId == id){
                    refTimeIds.addAll(rule.getRefTmIdList());
                    break;
                }
            }
            presenter.loadTimeRules(refTimeIds);
        }
    }

    @Override
    public void showLoadError(int errorcode) {
        // Only a toast is shown, and the layout stays as initViews set it.
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.iv_bar_menu:
                // The menu does nothing until the time rules have been loaded once.
                if (timeRules == null) {
                    break;
                }
                // Six is the cap: with 6 rules a toast is shown, and with 5 a new schedule screen
                // opens.
                if (timeRules.size() >=6){
                    ToastUtil.showById(R.string.add_schdule_max_count);
                }else {
                    Intent intent = new Intent(context,AddSchduleActivity.class);
                    intent.putExtra("IS_NEW",true);
                    startActivity(intent);
                }
                break;
            case R.id.btn_schdule_add:
                // The add button opens a new schedule without checking the count.
                Intent intent = new Intent(context,AddSchduleActivity.class);
                intent.putExtra("IS_NEW",true);
                startActivity(intent);
                break;
        }
    }
}
