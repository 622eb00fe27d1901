package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;

/**
 * Shown while the router works in a bridge mode (AP, WDS, client+AP, WISP); the host disables its
 * tabs meanwhile.
 */
public class ConnectErrorBridgeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect_error_bridge;
    }
}
