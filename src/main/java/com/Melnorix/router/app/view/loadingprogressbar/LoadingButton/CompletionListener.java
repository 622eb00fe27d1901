/*
 * A single callback with no arguments, used to signal that something has finished.
 */
package com.Melnorix.router.app.view.loadingprogressbar.LoadingButton;

interface CompletionListener {
    void onComplete();
}
