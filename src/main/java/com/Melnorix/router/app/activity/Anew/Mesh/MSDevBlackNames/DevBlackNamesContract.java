/*
 * Defines the two sides of the device blacklist screen. The presenter starts loadRules, loadMarks
 * and saveMacfilter requests, and the view gets each outcome through a matching show or error
 * callback.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSDevBlackNames;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

/**
 * Contract to define view and presenter relationship.
 */
public class DevBlackNamesContract {

    interface View2 extends ResultCallback<Presenter> {
        void showRules(List<Macfilter.mf_rule> request);

        void showRulesError(int code);

        void showMarks(List<Onhosts.DevicMarks> listOfMarks);

        void showMarksError(int code);
    }

    interface Presenter extends PauseResumable {
        void loadRules();

        void loadMarks();

        /**
         * There is no separate save callback. The presenter reloads rules after every save, so the
         * view learns the outcome through showRules or showRulesError.
         */
        void saveMacfilter(Macfilter.mf_lists mf_lists);
    }
}
