package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;

/**
 * Placeholder shown in the device container until the connection state picks the real page.
 */
public class ConnectLoadingFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect_loading;
    }
}
