/*
 * Starts the QR scanner and stores its appearance configuration, both by writing into the shared
 * ScanSettings singleton that the capture screens read. init must run before any screen calls a
 * ScanSettings getter that checks the configuration. startScan or startScanWithType stores the
 * callback before CaptureActivity opens, because the scanner and manual-entry screens deliver
 * results through it.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR;

import android.content.Context;
import android.util.Log;

import com.Melnorix.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;

/**
 * 功能：扫描
 */
public class QrScan {
    private static final String TAG = QrScan.class.getSimpleName();
    /**
     * Created lazily by getInstance, with the class lock taken only while it is still null.
     */
    private static QrScan instance;
    private QrScanConfig config;

    public static QrScan getInstance() {
        if(instance == null) {
            synchronized (QrScan.class) {
                if (instance == null) {
                    instance = new QrScan();
                }
            }
        }
        return instance;
    }

    /**
     * 开启扫描
     */
    public void startScan(Context context, ScanCallback callback) {
        ScanSettings.getInstance().setCallback(callback);
        CaptureActivity.start(context);
    }

    /**
     * 按指定用途开启扫描
     */
    public void startScanWithType(Context context, ScanCallback callback, int type) {
        ScanSettings.getInstance().setCallback(callback);
        CaptureActivity.startWithType(context, type);
    }

    /**
     * 设置界面
     */
    public void init(QrScanConfig config) {
        if(config == null) {
            throw new IllegalArgumentException("QrScan configuration can not be initialized with null");
        }
        // Only the first non-null configuration is kept; later calls log a warning and leave both
        // this field and ScanSettings unchanged.
        if (this.config == null) {
            this.config = config;
            ScanSettings.getInstance().setConfig(config);
        } else {
            Log.w(TAG, "Try to initialize QrScan which had already been initialized before. To re-init QrScan with new configuration call QrScan.destroy() at first.");
        }
    }
}
