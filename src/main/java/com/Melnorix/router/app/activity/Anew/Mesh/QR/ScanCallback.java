/*
 * Receives the text of a scanned or typed code together with a context.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR;

import android.content.Context;

/**
 * 功能：扫描回调
 */
public interface ScanCallback {
    void onScanResult(Context context,String result);
}
