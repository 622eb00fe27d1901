/*
 * Hosts the time-limit fragment and wires it to a presenter built from the intent's mac and rule
 * extras. onCreate reuses a fragment the fragment manager already holds under the tag and creates
 * one only otherwise. It adds the fragment only when it is new, so a restored fragment is not
 * added twice. A fresh presenter is built on every onCreate, for new and restored fragments alike.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlTimeLimit;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;

public class ParentControlTimeLimitActivity extends BaseActivity {

    ParentControlTimeLimitFragment fragment;
    @Override
    protected void initView() {

    }
    private void addFragment() {
        getSupportFragmentManager().beginTransaction().
                add(R.id.id_parent_control_time_limit_contain, fragment,
                        "TimeLimitFragment").commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_parent_control_time_limit);
        ButterKnife.bind(this);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The tag must match the one used in addFragment, or a restored fragment would not be
        // found and a second one would be added.
        fragment = (ParentControlTimeLimitFragment) getSupportFragmentManager()
                .findFragmentByTag("TimeLimitFragment");
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new ParentControlTimeLimitFragment();
        }
        // The presenter registers itself with the fragment in its constructor, so it has to be
        // built before the fragment is resumed; the mac and rule extras are handed to
        // it without checks.
        ParentControlTimeLimitPresenter presenter = new ParentControlTimeLimitPresenter(
                fragment,getIntent().getStringExtra("mac"),
                (UcMParentControl.parent_control_rule) getIntent().getSerializableExtra("rule"));
        if (!restored) {
            addFragment();
        }
    }
}
