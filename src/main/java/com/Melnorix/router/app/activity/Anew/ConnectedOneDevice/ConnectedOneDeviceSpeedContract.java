/*
 * Declares two view–presenter pairs for the single-device screen: SpeedFragmentView with
 * SpeedFragmentPresenter, which ConnectedOneDeviceSpeedFragment implements, and SpeedView with
 * SpeedPresenter, which ConnectedOneDeviceSpeedPresenter implements to drive a SpeedView. Each
 * view receives its presenter through the setPresenter it inherits from ResultCallback. Each
 * presenter exposes pause and resume from PauseResumable, so its view can tie loading to its own
 * lifecycle.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class ConnectedOneDeviceSpeedContract {
    interface SpeedFragmentView extends ResultCallback<SpeedFragmentPresenter> {
        void setHeaderTitle(String title);

        /**
         * A commonState of 0 makes the fragment hide both numeric rates and show its zero-line
         * views in their place.
         */
        void setSpeeds(String uploadTransFormat, String downloadTransformat, int commonState);

        void setDeviceInfo(String macAddress, String ip, int connectType, int onlineTime);

        void setActionState(boolean onlineTip, int commonState);
    }

    interface SpeedFragmentPresenter extends PauseResumable {

    }

    interface SpeedView extends ResultCallback<SpeedPresenter> {
        public void showSpeedLimit(float up, float down);

        public void showQosRule(int enable, float up, float down);

        public void showNickname(String nickname);

        public void onRequestSuccess();

        public void onDeviceBlocked();

        public void setMacFilterAllowed(boolean isChecked);

        public void setSpeedControlEnabled(boolean enable);

        public void setParentControlVisibility(int visible);

        public void setSpeedLimitTipVisibility(int visible);
    }

    interface SpeedPresenter extends PauseResumable {
        void loadHandQos();

        void applySpeedLimit(int enable, String upLimit, String downLimit);

        void applyNickname(String nickname, boolean validate);

        void setTrusted(boolean isTrust);

        void blockDevice();

    }
}
