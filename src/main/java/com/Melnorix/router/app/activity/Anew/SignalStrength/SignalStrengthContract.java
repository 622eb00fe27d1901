/*
 * Pairs the signal strength view and presenter: the presenter loads and saves the power value and
 * reports back through the view's callbacks.
 */
package com.Melnorix.router.app.activity.Anew.SignalStrength;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0507Parser;

public interface SignalStrengthContract {

    interface SignalStrengthView extends ResultCallback<SignalStrengthPresenter> {

        // 成功加载wifi power信息
        void onWifiPowerLoaded(Protocal0507Parser body);

        // 保存失败
        void onSaveFailed(int code);

        /**
         * The presenter also calls this for failure codes 82 to 85.
         */
        void onPowerSaved();

    }

    interface SignalStrengthPresenter extends PauseResumable {

        // 加载wifi power信息
        void loadWifiPower();

        // 保存wifi 2g功率信息
        void saveWifiPower(int sessionId);
    }
}
