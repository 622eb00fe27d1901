/*
 * Pairs the view and presenter interfaces for the schedule-adding screen: the presenter loads and
 * saves the router's time and family groups, and the view receives the resulting rule lists or a
 * notice that a save finished.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class AddScheduleContract {

    interface AddScheduleView extends ResultCallback<AddSchedulePresenter> {
        void showTimeRules(List<Family.TimeRule> timeRules);

        void showFamilyRules(List<Family.familyRule> familyRules);

        /**
         * Carries no data; it only signals that a family-group save succeeded.
         */
        void onFamilySaved();

        void onTimeSaved();
    }

    interface AddSchedulePresenter extends PauseResumable {

        void loadTimeRules();

        void saveTimeGroup(Family.TimeGroup timegroup);

        void saveFamilyGroup(Family.familyGroup group);

        void loadFamilyRules();
    }
}
