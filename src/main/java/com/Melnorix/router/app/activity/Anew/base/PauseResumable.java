/*
 * Presenter contract; BaseActivity calls resume in onResume and pause in onPause.
 */
package com.Melnorix.router.app.activity.Anew.base;

public interface PauseResumable {

    void resume();

    void pause();
}
