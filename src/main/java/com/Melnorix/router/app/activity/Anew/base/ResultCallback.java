/*
 * Callback for passing back a response, an error code or a class to navigate to.
 */
package com.Melnorix.router.app.activity.Anew.base;

public interface ResultCallback<T> {
    void setPresenter(T response);

    void showError(int errorCode);

    void navigateTo(Class classname);
}
