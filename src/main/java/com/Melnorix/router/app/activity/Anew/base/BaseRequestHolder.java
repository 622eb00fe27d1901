/*
 * Base for helpers outside the UI. The constructor fills the request service, the merge-request
 * singleton and the application, which also serves as context, so a holder needs no activity.
 */
package com.Melnorix.router.app.activity.Anew.base;

import android.content.Context;

import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.MergeRequest.IMergeRequestService;
import com.Melnorix.router.network.net.socket.MergeRequest.MergeRequestManger;

public abstract class BaseRequestHolder {
    public IRequestService requestService;
    public IMergeRequestService mergeRequestService;
    public TenApplication app;
    public Context context;

    public BaseRequestHolder() {
        requestService = TenApplication.getInstance().getRequestService();
        mergeRequestService = MergeRequestManger.getInstance();
        app = TenApplication.getInstance();
        context = TenApplication.getInstance();
    }
}
