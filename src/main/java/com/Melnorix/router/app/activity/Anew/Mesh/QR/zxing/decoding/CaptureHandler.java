/*
 * Sets up a QR reader with format and charset hints and decodes on its own thread, keeping one
 * frame in flight. Each failed decode asks CameraManager for another frame, autofocus repeats on
 * its own message, and the first result stops the loop. quitSynchronously is the teardown and ends
 * both the decode thread and any queued messages.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.Melnorix.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the scan loop on the main thread: starts the preview, passes each preview frame to a
 * decode thread and asks for the next frame until one holds a code, which goes to
 * CaptureActivity.handleDecode.
 */
public final class CaptureHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int AUTO_FOCUS = 4;

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * Turns false on the first result or on quit; after that every queued message is ignored.
     */
    private boolean scanning = true;

    /**
     * Null formats mean QR codes only; a null charset leaves the reader's guess.
     */
    public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // The thread must be started before getLooper, which waits for its looper; frames then
        // decode off the main thread.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // Frames go to decodeHandler and autofocus results to this handler, so decoding and
        // focusing run as two separate loops.
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        activity.drawViewfinder();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is used as the crop, and only its luminance plane is read.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Reset after every frame, whether or not a code was found, so the reader carries no
            // state from one frame to the next.
            reader.reset();
        }
        if (result != null) {
            // Posting to this handler moves the result back to the thread that built it.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (!scanning) {
            return;
        }
        switch (message.what) {
            case DECODE_SUCCEEDED:
                scanning = false;
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
            case AUTO_FOCUS:
                CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                break;
        }
    }

    public void quitSynchronously() {
        scanning = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops anything the decode thread posted before it quit, so handleDecode cannot fire
        // after teardown.
        removeCallbacksAndMessages(null);
    }
}
