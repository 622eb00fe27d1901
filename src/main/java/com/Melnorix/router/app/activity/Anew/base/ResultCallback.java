package com.Melnorix.router.app.activity.Anew.base;

/**
 * Delivers a typed result, an integer error code, or a Class.
 */
public interface ResultCallback<T> {
    void onResult(T response);

    void onError(int errorCode);

    void onClassResult(Class classname);
}
