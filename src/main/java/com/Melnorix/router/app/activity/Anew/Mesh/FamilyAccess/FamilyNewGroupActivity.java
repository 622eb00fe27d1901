/*
 * Collects a name for a new family group and moves on to device selection with it. The next button
 * starts disabled, and each edit to the name box truncates it, strips semicolons and enables next
 * only for non-empty text. Tapping next also rejects whitespace-only names before starting
 * SelectDeviceActivity with the name under GROUP_NAME.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice.SelectDeviceActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.ToastUtil;

public class FamilyNewGroupActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.et_new_group_name)
    CleanableEditText mGroupName;

    /**
     * Removes every semicolon, e.g. "a;b;" becomes "ab"; input without one is returned unchanged.
     */
    private String removeSemicolons(String in) {
        String out = in;
        if (in.contains(";")) {
            out = in.replaceAll(";", "");
        }
        return out;
    }

    /**
     * True only if something other than whitespace remains after all whitespace is removed.
     */
    private boolean isNotBlank(String newRemarks) {
        String remake = newRemarks.replaceAll("\\s", "");
        if (remake.length() > 0) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void initView() {

    }

    private void initTitleBar() {
        tvTitleName.setText(R.string.group_select_add_new);
        tvBarMenu.setText(R.string.next);
        // Next stays disabled until afterTextChanged sees a non-empty name.
        tvBarMenu.setEnabled(false);
        tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_family_new_group);
        ButterKnife.bind(this);
        initTitleBar();
    }

    @OnTextChanged(value = R.id.et_new_group_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        final int maxLength = 32;
        // Deletes text past the index getMaxCharsWithinBytes returns for a limit of 32, in the
        // same Editable the box shows.
        int length = AppUtils.getMaxCharsWithinBytes(maxLength, s.toString());
        s.delete(length, s.length());

        String in = mGroupName.getText().toString();
        String out = removeSemicolons(in);
        // Text is reset only when a semicolon was actually removed; setText re-enters this
        // callback, and on that pass the text has none, so the recursion stops after one round.
        if (!in.equals(out)) {
            mGroupName.setText(out);
        }
        // Whitespace-only text still enables next; onClick refuses it with the naming-rule toast.
        boolean isDisabled = TextUtils.isEmpty(out);
        if (isDisabled) {
            tvBarMenu.setEnabled(false);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        } else {
            tvBarMenu.setEnabled(true);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                // The name is passed on untrimmed, exactly as typed.
                String groupName = mGroupName.getText().toString();
                if (!isNotBlank(groupName)) {
                    ToastUtil.showById(R.string.faimly_group_name_rule);
                    return;
                }
                //定义选择设备名称的activity
                Intent intent = new Intent(context, SelectDeviceActivity.class);
                intent.putExtra("GROUP_NAME", groupName);
                startActivity(intent);
                break;
        }
    }

}
