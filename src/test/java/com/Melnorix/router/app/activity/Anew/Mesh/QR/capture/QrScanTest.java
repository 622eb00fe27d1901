/*
 * Drives the QR scanner opened with type 2 along its two input paths, a camera preview frame and
 * an image picked from the gallery. Each path is expected to start ManualAddNovaActivity with the
 * serial taken from the code's text. openScanner grants the camera permission and starts the
 * scanner from a plain activity, so it receives the same intent that startWithType builds.
 * assertOpensManualAddWithSerial then polls for the next started activity, because the decode
 * result arrives only after some waiting and main-looper runs.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR.capture;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.camera.CameraManager;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd.ManualAddNovaActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The scanner opened to add a node (type 2), as SetPlugInNovaActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrScanTest {
    /**
     * The expected serial is the text after the last semicolon of this code.
     */
    private static final String NODE_QR = "MX12;NOVA;SN0123456789";

    @Test
    public void scannedNodeQrCodeOpensManualAddWithItsSerial() throws Exception {
        CaptureActivity activity = openScanner();
        // surfaceCreated is called directly with the preview's holder; afterwards CameraManager's
        // private camera field is read by reflection.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());

        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code's side is half the shorter preview edge, so it fits inside the frame with a
        // margin on every side.
        shadowOf(camera).invokePreviewCallback(frameWith(code(Math.min(size.width, size.height) / 2), size.width, size.height));

        assertOpensManualAddWithSerial(activity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedQrImageOpensManualAddWithItsSerial() throws Exception {
        CaptureActivity activity = openScanner();
        BitMatrix code = code(400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File image = new File(activity.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cursor maps this gallery URI to the file's path in the DATA column, so the scanner
        // can get from the returned URI to the PNG on disk.
        Uri uri = Uri.parse("content://gallery/images/1");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{image.getPath()}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);

        Host.tap(activity.findViewById(R.id.capture_select_from_gallery_tv));
        // Tapping the gallery text starts a pick intent; answering it with RESULT_OK and the URI
        // plays the part of the gallery's reply.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        assertOpensManualAddWithSerial(activity);
    }

    private static CaptureActivity openScanner() {
        Activity host = Robolectric.setupActivity(Activity.class);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity.startWithType(host, 2);
        Intent scan = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
    }

    private static void assertOpensManualAddWithSerial(CaptureActivity activity) throws InterruptedException {
        Intent next = null;
        // The loop waits up to 100 tries of 50 ms, about 5 seconds, running the main looper each
        // time so that posted results are delivered.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ManualAddNovaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN0123456789", next.getStringExtra("sn"));
    }

    /**
     * The code is rendered square; a side of 400 gives a 400 by 400 matrix.
     */
    private static BitMatrix code(int side) throws Exception {
        return new QRCodeWriter().encode(NODE_QR, BarcodeFormat.QR_CODE, side, side);
    }

    /** A grey-level (NV21) preview frame with the code in its middle. */
    private static byte[] frameWith(BitMatrix code, int width, int height) {
        // In NV21 the first width*height bytes are the luma plane and half as many chroma bytes
        // follow, hence the 3/2 length. Every byte is set to 0xFF so the background is white, and
        // only luma bytes under dark modules are set to 0. For example, with a 640x480 preview and
        // a 240-wide code, the length is 460800 and the code starts 120 rows down and 200 columns
        // in.
        int side = code.getWidth();
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(y + (height - side) / 2) * width + x + (width - side) / 2] = 0;
                }
            }
        }
        return frame;
    }
}
