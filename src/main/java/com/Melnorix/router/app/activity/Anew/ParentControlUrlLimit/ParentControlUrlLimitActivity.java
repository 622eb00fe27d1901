/*
 * Hosts the URL limit screen. It sets up the header and places a BlackAndWhiteListFragment in the
 * base container, pairing it with a presenter built from the intent's "rule" extra. onCreate binds
 * the views before initHeader, which uses them, and then calls setupFragment.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;

/**
 * 上网限制
 */
public class ParentControlUrlLimitActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    private void setupFragment() {
        // After the activity is recreated, the fragment manager holds the fragment under the tag
        // "url", so that fragment is reused rather than adding a second copy. A new presenter is
        // created either way, with the rule extra cast to parent_control_rule.
        BlackAndWhiteListFragment fragment = (BlackAndWhiteListFragment) getSupportFragmentManager().findFragmentByTag("url");
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new BlackAndWhiteListFragment();
        }
        new UrlLimitPresenterImpl(fragment, (UcMParentControl.parent_control_rule) getIntent().getSerializableExtra("rule"));
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_base_contain, fragment, "url").commit();
        }
    }

    private void initHeader() {
        headerTitle.setText(R.string.parenturl_headertitle_urllimit);
        btnBack.setOnClickListener((v) -> onBackPressed());
        tvSave.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment);
        ButterKnife.bind(this);
        initHeader();
        setupFragment();

    }

}
