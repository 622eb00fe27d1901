/*
 * Pairs the elink presenter and view interfaces. The presenter saves a 0/1 status and inherits
 * pause and resume, and the view receives the loaded status and the outcomes of loading and
 * saving, with error codes.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshElink;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class ElinkContract {

    interface ElinkPresenter extends PauseResumable {
        void setElinkStatus(int status);
    }

    interface ElinkView extends ResultCallback<ElinkPresenter> {
        void showStatus(int statue);
        void showSaveSuccess();
        void showLoadError(int code);
        void showSaveError(int code);
    }
}
