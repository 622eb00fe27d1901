/*
 * Holds the rule being edited for one device mac and moves it between the fragment and the request
 * service. The constructor registers the presenter with its view. resume splits the rule's days
 * and time description into values for the view. saveRule rebuilds the rule with the edited
 * strings and sends it; on success it shows a toast and closes the screen.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlTimeLimit;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;

public class ParentControlTimeLimitPresenter extends BaseRequestHolder implements
        ParentControlTimeLimitContract.Presenter {
    ParentControlTimeLimitContract.View2 view;
    String mac;
    UcMParentControl.parent_control_rule rule;
    public ParentControlTimeLimitPresenter(ParentControlTimeLimitContract.View2 view,
                                           String mac , UcMParentControl.parent_control_rule rule) {
        this.view = view;
        this.mac = mac;
        this.rule = rule;
        view.setPresenter(this);
    }

    /**
     * Rounds down to a five-minute index: 37 becomes (37-2)/5 = 7, shown as "35".
     */
    private int minuteToIndex(int md) {
        return (md - md%5)/5;
    }

    /**
     * Expects "HH:MM-HH:MM": "18:30-20:05" gives [18, 6, 20, 1]; other shapes throw.
     */
    private int[] parseTimeRange(UcMParentControl.parent_control_rule rule) {
        int[] times = new int[4];
        String[] range = rule.getTimeDesc().split("-");
        String[] start = range[0].split(":");
        String[] end = range[1].split(":");
        times[0] = Integer.valueOf(start[0]);
        times[1] = minuteToIndex(Integer.valueOf(start[1]));
        times[2] = Integer.valueOf(end[0]);
        times[3] = minuteToIndex(Integer.valueOf(end[1]));

        return times;
    }
    @Override
    public void saveRule(String days, String timerange) {
        // The field is replaced before the request, so a later resume shows the edited values
        // whatever the outcome.
        rule = rule.toBuilder().setDays(days).setTimeDesc(timerange).build();
        requestService.setParentControl(rule,  new ICompletionListener() {
            @Override
            public void onFailure(int rc) {
                // showError may open a login dialog first, then the generic failure toast follows.
                view.showError(rc);
                ToastUtil.showById(R.string.save_failed);
            }
            @Override
            public void onSuccess(BaseResult result) {
                ToastUtil.showById(R.string.save_successfully);
                view.finish2();
            }
        });
    }

    @Override
    public void resume() {
        // parse and fillin value fields
        view.showDays(rule.getDays());
        view.showTimes(parseTimeRange(rule));
    }

    @Override
    public void pause() {

    }
}
