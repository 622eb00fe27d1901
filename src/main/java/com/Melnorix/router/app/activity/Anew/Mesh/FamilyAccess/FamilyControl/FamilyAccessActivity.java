/*
 * Lists the family rules and lets the user open a rule, switch its block flag or start a new
 * group. Each onResume shows a loading dialog and asks FamilyControlPresenter for the rules, which
 * come back through showRules or showLoadError. showRules copies the list, picks the list or empty
 * layout, and passes the copy to the adapter and the application object. A switch change goes
 * through setRuleBlocked, which rebuilds and saves the whole group; after a successful save the
 * presenter loads again.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl;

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
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.FamilyAccessAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyNewGroupActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

public class FamilyAccessActivity extends BaseActivity<FamilyControlContract.Presenter> implements View.OnClickListener, FamilyControlContract.View{

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.btn_family_add_group)
    Button mAddGroup;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.family_access_empty_layout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.family_access_list)
    RecyclerView mAccessList;
    /**
     * Working copy of the last loaded list. It is null until the first showRules, replaced by each
     * later one, and edited in place by setRuleBlocked.
     */
    private List<Family.familyRule> familyRules;
    private FamilyAccessAdapter adapter;
    private Family.familyRule selectedRule;
    private Family.familyGroup familyGroup;
    /**
     * Cleared by a switch change and set back to true only in showRules and showLoadError. After a
     * failed save, switches therefore stay locked until the next load, for example on the next
     * onResume.
     */
    private boolean canToggle = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_family_access);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, not only on first start; the dialog is
        // closed again in showRules or showLoadError.
        showLoadingDialog2();
        presenter.loadRules();
    }

    @Override
    protected void initView() {
        presenter = new FamilyControlPresenter(this);
    }

    private void initViews() {
        tvTitleName.setText(R.string.family_acc_title);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        ivGrayBack.setOnClickListener(this);
        mAddGroup.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        // The add menu stays hidden until showRules finds at least one rule.
        ivBarMenu.setVisibility(View.GONE);
        // familyRules is still null here; the list reaches the adapter later through setRules.
        adapter = new FamilyAccessAdapter(context, familyRules);
        mAccessList.setLayoutManager(new LinearLayoutManager(context));
        mAccessList.setAdapter(adapter);
        setAdapterListeners();
    }

    @Override
    public void showError(int errorCode) {

    }

    private void setAdapterListeners(){
        adapter.setItemListener(new FamilyAccessAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current copy of the list.
                if (position >= 0 && position < familyRules.size()){
                    Intent intent = new Intent(context, ControlConnectDeviceActivity.class);
                    Family.familyRule rule = familyRules.get(position);
                    if (rule != null) {
                        intent.putExtra("FAMILY_INFO",rule);
                        // The tapped rule and its index go to ControlConnectDeviceActivity under
                        // the keys FAMILY_INFO and POSITION.
                        intent.putExtra("POSITION", position);
                        startActivity(intent);
                    }
                }
            }
        });

        adapter.setToggleListener(new FamilyAccessAdapter.AccessToggleListener() {
            @Override
            public void onToggle(boolean isOn, int position) {
                // only one change is sent until the rules have been reloaded
                if (canToggle) {
                    setRuleBlocked(isOn, position);
                    canToggle = false;
                }
            }
        });
    }

    @Override
    public void setPresenter(FamilyControlContract.Presenter presenter) {

    }

    @Override
    public void navigateTo(Class target) {
        startActivity(new Intent(context, target));
    }

    @Override
    public void showRules(List<Family.familyRule> rules) {
        canToggle = true;
        // Copied into a new ArrayList because setRuleBlocked removes and inserts elements, and a
        // list read from a protobuf message does not allow that.
        familyRules = new ArrayList<>();
        familyRules.addAll(rules);
        // Views are left alone once the activity is finishing, since the answer can arrive after
        // the user has left.
        if (!isFinishing()) {
            if (familyRules.size() > 0){
                mEmptyLayout.setVisibility(View.GONE);
                mAccessList.setVisibility(View.VISIBLE);
                ivBarMenu.setVisibility(View.VISIBLE);
            }else{
                mAccessList.setVisibility(View.GONE);
                ivBarMenu.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
            adapter.setRules(familyRules);
            app.setFamilyRules(familyRules);
            dismissLoadingDialog();
        }
    }

    @Override
    public void showLoadError(int errorcode) {
        canToggle = true;
        dismissLoadingDialog();
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    @Override
    public void showSaveError(int errorCode) {
        ToastUtil.showById(R.string.mesh_toast_fialed);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.iv_bar_menu:
                // The menu path caps the count at ten: with 10 items a toast is shown, and with 9
                // the new-group screen opens.
                if (adapter.getItemCount()>=10){
                    ToastUtil.showById(R.string.family_acc_max_num);
                }else navigateTo(FamilyNewGroupActivity.class);
                break;
            case R.id.btn_family_add_group:
                // The add button opens the new-group screen without checking the item count.
                navigateTo(FamilyNewGroupActivity.class);
                break;
        }
    }

    /**
     * Protobuf messages cannot be changed, so the rule at position is copied with toBuilder, given
     * the new flag and put back at the same index. This keeps the list order. Example: rules A, B,
     * C with the switch turned on at position 1 give A, B', C with B' blocked, and all three are
     * sent in one group stamped with the current time.
     */
    private void setRuleBlocked(boolean isOn, int position){
        selectedRule = familyRules.get(position).toBuilder()
                .setBlock(isOn)
                .build();
        familyRules.remove(position);
        familyRules.add(position,selectedRule);

        familyGroup = Family.familyGroup.newBuilder()
                .addAllFamilyRule(familyRules)
                .setTimestamp(System.currentTimeMillis())
                .build();

        // On success the presenter reloads, and showRules then resets canToggle; a failure ends in
        // showSaveError.
        presenter.saveRules(familyGroup);
    }
}
