/*
 * Declares the interfaces between the schedule list screen and its presenter. The presenter loads
 * the family rules first and then the time rules for a list of ids. The view receives each result
 * or its error code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class SchduleContract {
    interface Presenter extends PauseResumable{
        void loadRules(); // 加载设备分组

        void loadTimeRules(List<Integer> ids);
    }

    interface View extends ResultCallback<Presenter> {
        void showTimeRules(List<Family.TimeRule> rules);// 所选时间规则
        void showTimeRuleError(int errorcode);

        void showFamilyRules(List<Family.familyRule> rules);//所选设备分组
        void showLoadError(int errorcode);
    }
}
