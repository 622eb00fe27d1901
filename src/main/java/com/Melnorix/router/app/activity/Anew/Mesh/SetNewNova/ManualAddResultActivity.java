/*
 * Shows a success or failure result chosen by the addSuccess extra, or, when
 * AppUtils.isCmdSupported(1707) is false, reuses the same layout as a not-found page. onCreate
 * inflates the layout, binds the views and then calls initData, which reads the intent extras and
 * toggles which groups of views are visible. The flags it stores, nodeStatus and type, later steer
 * onClick, so the buttons only behave as the extras asked once initData has run. Each button
 * either finishes this screen or starts another: MeshMainActivity, ManualInputActivity,
 * CaptureActivity or SetPlaceOtherNovaActivity.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.capture.ManualInputActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;

public class ManualAddResultActivity extends BaseActivity {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.not_found_return)
    Button notFoundReturn;
    @Bind(R.id.not_found_retry)
    Button notFoundRetry;
    @Bind(R.id.iv_manual_result)
    ImageView ivManualResult;
    @Bind(R.id.btn_add_again)
    Button btnAddAgain;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    @Bind(R.id.add_success_layout)
    LinearLayout addSuccessLayout;
    @Bind(R.id.btn_add_retry)
    Button btnAddRetry;
    @Bind(R.id.add_failed_layout)
    LinearLayout addFailedLayout;
    @Bind(R.id.tv_auto_title)
    TextView tvAutoTitle;
    @Bind(R.id.manual_result_layout)
    RelativeLayout manualResultLayout;
    @Bind(R.id.view_occupied)
    View viewOccupied;
    @Bind(R.id.failed_tip_layout)
    LinearLayout failedTipLayout;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_tip_num)
    TextView tvTipNum;


    /**
     * These are read from the intent only in the supported branch; in the other branch addSuccess
     * and nodeStatus stay false and type stays -1.
     */
    private boolean addSuccess = false;
    /**
     * nodeStatus picks both the failure texts and the target of btn_add_retry: true retries, false
     * opens MeshMainActivity with PAGE 1.
     */
    private boolean nodeStatus = false;
    private String stausText = "";
    /**
     * A type of 2 sends retries and the back icon to ManualInputActivity with type 2; any other
     * value sends them to CaptureActivity with type 2.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_manual_add_result);
        // Binding must follow setContentView, since every lookup is required and searches the
        // inflated layout, and must precede initData, which uses the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // INVISIBLE rather than GONE, so the hidden menu keeps its space in the layout.
        tvBarMenu.setVisibility(View.INVISIBLE);
        /**
         * 支持时显示手动添加结果，否则复用为自动添加未找到的结果页面
         */

        if (AppUtils.isCmdSupported(1707)) {
            // Missing extras default to a failed add with nodeStatus true and type 1, so a caller
            // that passes nothing gets the retry variant of the failure page.
            addSuccess = getIntent().getBooleanExtra("addSuccess", false);
            nodeStatus = getIntent().getBooleanExtra("nodeStatus", true);
            type = getIntent().getIntExtra("type", 1);
            tvAutoTitle.setVisibility(View.GONE);
            viewOccupied.setVisibility(View.GONE);
            manualResultLayout.setVisibility(View.VISIBLE);
            notFoundRetry.setVisibility(View.GONE);
            notFoundReturn.setVisibility(View.GONE);
            if (addSuccess) {//手动添加成功，显示成功
                addSuccessLayout.setVisibility(View.VISIBLE);
                addFailedLayout.setVisibility(View.GONE);
                tvTitleName.setText(R.string.manual_add_nova_success);
                ivManualResult.setImageResource(R.mipmap.ic_add_success);
            } else {//手动添加失败
                addSuccessLayout.setVisibility(View.GONE);
                addFailedLayout.setVisibility(View.VISIBLE);
                tvTitleName.setText(R.string.manual_add_nova_failed);
                ivManualResult.setImageResource(R.mipmap.ic_not_found);
                // Example: addSuccess false and nodeStatus false give the
                // dialogplus_one_button_konw label and the manual_add_nova_no_free tip, hide
                // failedTipLayout and tvTipNum, and a tap on btnAddRetry then opens
                // MeshMainActivity with PAGE 1 instead of retrying.
                btnAddRetry.setText(nodeStatus ? R.string.not_found_btn_retry : R.string.dialogplus_one_button_konw);
                // INVISIBLE keeps the space of the tip layout and step number, so the views around
                // them hold their positions in both failure variants.
                failedTipLayout.setVisibility(nodeStatus ? View.VISIBLE : View.INVISIBLE);
                tvTip.setText(nodeStatus ? R.string.manual_add_nova_failed_tip1 : R.string.manual_add_nova_no_free);
                tvTipNum.setVisibility(nodeStatus ? View.VISIBLE : View.INVISIBLE);//重新尝试显示步骤“1”
            }
        } else {
            // Not-found mode: the auto title and spacer replace the normal title and the not-found
            // buttons appear; addSuccessLayout and addFailedLayout are not touched here, only
            // their container manualResultLayout is hidden.
            tvTitleName.setVisibility(View.GONE);
            tvAutoTitle.setVisibility(View.VISIBLE);
            viewOccupied.setVisibility(View.VISIBLE);
            manualResultLayout.setVisibility(View.GONE);
            notFoundRetry.setVisibility(View.VISIBLE);
            notFoundReturn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Left empty; all view setup happens in initData, which onCreate calls.
     */
    @Override
    protected void initView() {

    }


    /**
     * The binder wraps each of these ids in a debouncing listener, and this one switch on getId
     * dispatches all six.
     */
    @OnClick({R.id.iv_gray_back, R.id.not_found_retry, R.id.not_found_return, R.id.btn_add_retry, R.id.btn_add_again, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                // In manual mode the back icon does not finish this screen; it opens the input or
                // capture screen on top of it, routed by type exactly as a retry is.
                if (AppUtils.isCmdSupported(1707)) {
                    if (type == 2) {
                        Intent intent = new Intent(context, ManualInputActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        CaptureActivity.startWithType(context, 2);
                    }
                } else {
                    onBackPressed();
                }
                break;
            case R.id.not_found_retry:
                // overridePendingTransition must come right after finish to replace the default
                // exit animation with a slide to the right.
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
                break;
            case R.id.btn_add_retry:
                // With nodeStatus true this matches the back icon's routing by type; with false it
                // opens MeshMainActivity with PAGE 1.
                if (nodeStatus) {
                    if (type == 2) {
                        Intent intent = new Intent(context, ManualInputActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        CaptureActivity.startWithType(context, 2);
                    }
                } else {
                    Intent intent = new Intent(context, MeshMainActivity.class);
                    intent.putExtra("PAGE", 1);
                    startActivity(intent);
                }
                break;
            case R.id.not_found_return:
                // Opens MeshMainActivity with no PAGE extra and then finishes this screen, unlike
                // btn_complete, which passes PAGE 0 and leaves this screen on the back stack.
                startActivity(new Intent(context, MeshMainActivity.class));
                finish();
                break;
            case R.id.btn_add_again:
                // Goes back to SetPlaceOtherNovaActivity, whose next button leads to
                // SetPlugInNovaActivity; this screen stays on the back stack.
                startActivity(new Intent(context, SetPlaceOtherNovaActivity.class));
                break;
            case R.id.btn_complete:
                // This intent is declared at switch scope, so a case added after this one cannot
                // declare another local named intent; the earlier cases declare theirs inside if
                // or else braces.
                Intent intent = new Intent(context, MeshMainActivity.class);
                intent.putExtra("PAGE", 0);
                startActivity(intent);
                break;

        }
    }
}
