/*
 * Defines the two sides of the URL limit screen. The view is given the URL list, the limit type
 * with its lock flag, and the restricted switch. The presenter changes the type, the URLs and the
 * restriction.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

import java.util.ArrayList;

public class UrlLimitContract {
    interface UrlLimitView extends ResultCallback<UrlLimitPresenter> {

        void showUrlsEmpty();

        /**
         * islock tells the view that the type choice is fixed; the presenter sets it when the
         * device reports limit_type 3.
         */
        void showUrlLimitType(int type,boolean islock);

        void showUrls(ArrayList<String> urls, boolean enable);

        void showRestricted(boolean checked);
    }

    interface UrlLimitPresenter extends PauseResumable {

        ArrayList<String> getUrls();

        void setUrlLimitType(int type);

        /**
         * isDelete picks removal over addition for the single URL passed in.
         */
        void updateUrl(String urls, boolean isDelete);


        void setRestricted(boolean checked);

    }
}
