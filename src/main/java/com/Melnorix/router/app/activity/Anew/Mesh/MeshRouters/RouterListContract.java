package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.RouterData;

import java.util.List;

import rx.Subscriber;

/**
 * Holds the presenter and view interfaces for the mesh router list screen.
 */
public class RouterListContract {
    /**
     * Presenter side. It is driven by scan and load commands and receives the loaded, updated or
     * removed router data.
     */
    interface RouterListPresenter extends ResultCallback<RouterListView> {
        /**
         * Issue command to query nearbyRouterList
         */
        void startScan();

        /**
         * Issue command to stop querying nearbyRouterList
         */
        void stopScan();

        /**
         * Issue command to load Router list
         */
        void loadRouters();

        /**
         * Takes the router picked for unbinding, as passed on from the adapter's menu.
         */
        void onUnbindRouter(RouterData router);

        /**
         * Callback when Routers are loaded
         *
         * @param routers Router list
         */
        void onRoutersLoaded(List<RouterData> routers);

        /**
         * Callback when Routers are updated
         *
         * @param routers Router list
         * @param toManage 　是否马上管理设备
         */
        void onRoutersUpdated(List<RouterData> routers, boolean toManage);

        /**
         * Remove selected router from the view
         *
         * @param position index of router to remove
         */
        void onRouterRemoved(int position);

        /**
         * Callback when a Router is selected
         *
         * @param router the Router selected
         */
        void onRouterSelected(RouterData router);
    }

    /**
     * View side, which must also implement PauseResumable. The presenter calls these to show
     * state, dialogs and router detail.
     */
    interface RouterListView extends PauseResumable {
        /**
         * Show or hide empty view
         */
        void showEmptyView();

        /**
         * Show or hide network state bar
         *
         * @param state Current network state
         * @param force force change
         */
        void showNetworkState(Subscriber state, boolean force);

        /**
         * Show Unbind dialog for a single Router
         *
         * @param router Router to show the unbind dialog for
         */
        void showUnbindDialog(RouterData router);

        /**
         * Show Rename dialog for a single Router
         *
         * @param router Router to show the rename dialog for
         * @param deviceName previous mark name
         */
        void showRenameDialog(RouterData router,String deviceName);

        /**
         * Show router detail after selecting the specified router
         *
         * @param router selected Router
         */
        void showRouterDetail(RouterData router);
    }
}
