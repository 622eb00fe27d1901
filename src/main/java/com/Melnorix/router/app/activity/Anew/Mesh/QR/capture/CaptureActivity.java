/*
 * Runs the camera QR scanner screen and its gallery-image fallback, and routes each decoded text
 * by the static scanType chosen when the screen was started. onResume prepares scanning: once the
 * preview surface exists, initCamera opens the camera through CameraManager and creates a
 * CaptureHandler, which calls handleDecode with a result, while onPause stops the handler and
 * closes the camera. A picked gallery image is loaded, decoded with ZXing in a DecodeTask off the
 * main thread, and fed to the same handleDecode. handleDecode either opens the add-device screen
 * with the serial part of the text or passes the text to the ScanSettings callback, then finishes.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR.capture;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanSettings;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.camera.CameraManager;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.decoding.CaptureHandler;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.utils.BitmapDecoder;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.view.ViewfinderView;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd.ManualAddNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.SetPlugInNovaActivity;
import com.Melnorix.router.app.util.permission.PermissionUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * 描述:二维码
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    //控件
    private LinearLayout lightLayout;
    private LinearLayout codeLayout;
    private SurfaceView previewView;
    private ViewfinderView viewfinderView;
    private RelativeLayout waitLayout;
    private TextView tipsText;
    private TextView titleText;
    private RelativeLayout titleLayout;
    private ImageView backButton;
    private Button galleryButton;
    private ImageButton lightButton;

    //数据
    private Context context;
    private CaptureHandler captureHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed; prepareScan uses it to choose between
     * opening the camera at once and waiting for the surface.
     */
    private boolean hasSurface;
    /**
     * Both are reset to null in prepareScan before being passed to each new CaptureHandler.
     */
    private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
    private String characterSet;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Checked by onResume before prepareScan; the gallery and decode paths set it back to true.
     */
    private boolean continueScan = true;
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    /**
     * Static so that start and startWithType can set it before the activity exists; initViews, the
     * back button, handleDecode and the manual-entry link read it. It keeps its last value until
     * one of those methods changes it, so a plain Intent to this class reuses the previous mode.
     */
    private static int scanType = 1;//扫描用途：0 控制面板，1 默认回调结果，2 添加nova
    private static float density;

    public static void start(Context context) {
        // Always resets the mode to 1, so a result goes to the ScanCallback rather than to the
        // add-device flow.
        scanType = 1;
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, int scanType) {
        CaptureActivity.scanType = scanType;
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ms_activity_capture);
        context = this;
        initViews();
        // Camera permission
        if (!PermissionUtil.hasPermission(this, Manifest.permission.CAMERA) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (continueScan) {
            prepareScan();
        }
        resetPreview();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        density = getResources().getDisplayMetrics().density;
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        titleText = (TextView) findViewById(R.id.capture_title_txv);

        tipsText = (TextView) findViewById(R.id.tv_tips);
        galleryButton = (Button) findViewById(R.id.capture_select_from_gallery_tv);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is matched in onActivityResult, which decodes the chosen image.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
            }
        });
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        waitLayout = (RelativeLayout) findViewById(R.id.waite_for_layout);

        //回退键
        backButton = (ImageView) findViewById(R.id.capture_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanType == 2) {   //添加nova时回到插入nova界面
                    Intent intent = new Intent(context, SetPlugInNovaActivity.class);
                    startActivity(intent);
                }
                CaptureActivity.this.finish();
            }
        });

        //灯光开关
        lightLayout = (LinearLayout) findViewById(R.id.light_layout);
        codeLayout = (LinearLayout) findViewById(R.id.code_layout);
        lightButton = (ImageButton) findViewById(R.id.ib_light);
        // Mode 0 hides the manual-entry link and uses the alternate title, and modes 1 and 2 show
        // the link; any other value leaves the layout as inflated.
        switch (scanType) {
            case 0:
                codeLayout.setVisibility(View.GONE);
                titleText.setText(R.string.scan_title_text2);
                break;
            case 1:
            case 2:
                codeLayout.setVisibility(View.VISIBLE);
                break;
        }
        lightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the torch state as "0" for off and "1" for on; any other tag,
                // including none, takes the off branch and becomes "0".
                if ("0".equals((String) v.getTag())) {
                    v.setTag("1");
                    lightButton.setImageResource(R.mipmap.ic_light_on);
                    CameraManager.get().openLight();
                } else {
                    v.setTag("0");
                    lightButton.setImageResource(R.mipmap.ic_light_off);
                    CameraManager.get().closeLight();
                }
            }
        });

        //手动添加
        codeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current mode so the manual screen can pick the same route; this
                // screen finishes, and the manual screen's back action starts a new one.
                Intent intent = new Intent(context, ManualInputActivity.class);
                intent.putExtra("type", scanType);
                startActivity(intent);
                finish();
            }
        });

        // CameraManager must be initialised here, before CameraManager.get() is used by the torch
        // toggle, initCamera and stopScanning.
        CameraManager.init(getApplication());
        hasSurface = false;
        // Stays null if MediaPlayer.create fails, which is why beepAndVibrate and onDestroy check
        // it.
        beepPlayer = MediaPlayer.create(context, R.raw.scan_sound);
    }

    /**
     * 重置预览View
     */
    private void resetPreview() {
        // Setting black and then transparent leaves the surface visible with a transparent
        // background, whatever it showed before.
        previewView.setBackgroundColor(Color.BLACK);
        previewView.setVisibility(View.VISIBLE);
        previewView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 准备开始扫描
     */
    private void prepareScan() {
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // With a live surface the camera opens now; otherwise this activity registers as the
        // surface callback and surfaceCreated opens the camera later.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Beeping is turned off whenever the ringer is silent or vibrate-only, while vibration
        // stays on regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        vibrate = true;
    }

    /**
     * 停止扫描
     */
    private void stopScanning() {
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            // Clearing the handler lets initCamera create a fresh CaptureHandler on the next
            // resume.
            captureHandler = null;
        }
        // Runs from onPause, so the camera is released whenever the screen leaves the foreground.
        CameraManager.get().closeDriver();
    }

    /**
     * 扫描完成之后伴有铃声和振动提醒
     */
    private void beepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
        }
    }

    protected void onPause() {
        super.onPause();
        stopScanning();
    }

    protected void onDestroy() {
        super.onDestroy();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next prepareScan then registers the callback again instead of opening the camera on
        // a destroyed surface.
        hasSurface = false;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        // Null while no camera session runs, for example after onPause or after a failed
        // openDriver.
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 图片解码完成之后回调到主线程
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // The gallery path calls this with a null barcode, and with a null result when the picked
        // image held no readable QR code.
        beepAndVibrate();
        prepareScan();
        if (scanType == 2) {
            Intent intent = new Intent(this, ManualAddNovaActivity.class);
            // snType 1 marks a scanned serial; ManualInputActivity sends 2 for a typed one.
            intent.putExtra("snType", 1);
            if (result != null) {
                String ret = result.getText();
                // Keeps only the text after the last ';': "X;Y;SN123" becomes "SN123", and with no
                // ';' lastIndexOf gives -1, so substring(0) keeps the whole text.
                int index = ret.lastIndexOf(";");
                ret = ret.substring(index + 1);
                intent.putExtra("sn", ret);
            } else {
                intent.putExtra("sn", "");
            }

            startActivity(intent);

        } else if (result != null) {
            // Every mode other than 2 reports through the callback stored by QrScan, and a failed
            // decode reports an empty string.
            ScanSettings.getInstance().getCallback().onScanResult(this, result.getText());
        } else {
            ScanSettings.getInstance().getCallback().onScanResult(this, "");
        }
        // Finishes in every branch, so each opening of this screen delivers at most one result.
        finish();
    }

    /**
     * 初始化相机参数
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // On failure the method returns before creating a handler, so no frames are decoded
            // until a later resume opens the camera successfully.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            ThrowableExtension.printStackTrace(ioe);
            return;
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
            return;
        }
        // An existing handler is reused; because stopScanning clears it, each resume after a pause
        // gets a new one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * 图片解码完成
     */
    interface DecodeCallback {
        void onDecodeResult(Result result);
    }

    /**
     * 图片解码任务
     */
    class DecodeTask extends AsyncTask<Void, Void, Result> {
        /**
         * Called on the main thread from onPostExecute once decoding ends, with null when no code
         * was found.
         */
        private DecodeCallback callback;
        private Bitmap bitmap;

        public DecodeTask(Bitmap bitmap, DecodeCallback callback) {
            this.bitmap = bitmap;
            this.callback = callback;
        }

        @Override
        protected Result doInBackground(Void... params) {
            return decodeBitmap(params);
        }

        protected Result decodeBitmap(Void... params) {
            Result result = null;
            try {
                // Width and height are taken from the compressed copy, which is the bitmap that
                // gets decoded; the picked bitmap is recycled once that copy exists.
                Bitmap bitmap = BitmapDecoder.compressBitmap(this.bitmap, 80, 500, 500);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                this.bitmap.recycle();
                this.bitmap = null;
                // Packed ARGB pixels with a row stride equal to the width, the layout
                // RGBLuminanceSource expects.
                int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(data, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                bitmap.recycle();
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
                // QRCodeReader looks only for QR codes, so other barcode types end in
                // NotFoundException and a null result.
                com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
                result = reader.decode(binaryBitmap);
                Log.d("TAG", result.toString());
            } catch (com.google.zxing.NotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (com.google.zxing.ChecksumException e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                // Returning from finally also drops any exception the catches above do not handle,
                // so the task always completes with either a result or null.
                continueScan = true;
                return result;
            }

        }

        /**
         * Runs on the main thread because onPostExecute calls it, so the callback may update views
         * and start activities.
         */
        protected void notifyResult(Result result) {
            super.onPostExecute(result);
            if (null != callback) {
                callback.onDecodeResult(result);
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            notifyResult(result);
        }
    }

    /**
     * 获取图片Path
     *
     * @param uri 二维码图片
     * @return String 二维码图片路径
     */
    private String getPathFromUri(Uri uri) {
        // Takes the file path from the MediaStore DATA column of the first row the content
        // resolver returns for the picked URI.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        cursor.moveToFirst();
        String imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        return imagePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // A null Intent, as when the picker is cancelled, sends the screen back to camera
                // scanning.
                if (data != null) {
                    Uri uri = data.getData();
                    Bitmap bitmap = null;
                    try {
                        // Loads the file at the resolved path through BitmapDecoder; a null bitmap
                        // resumes camera scanning instead of decoding.
                        bitmap = BitmapDecoder.loadBitmap(getPathFromUri(uri), 500, 500);
                        if (bitmap != null) {
                            DecodeTask task = new DecodeTask(bitmap, new DecodeCallback() {
                                @Override
                                public void onDecodeResult(Result result) {
                                    // An image pick has no barcode bitmap, so null is passed.
                                    handleDecode(result, null);
                                    continueScan = true;
                                }
                            });
                            task.execute();
                        } else {
                            continueScan = true;
                            prepareScan();
                        }
                    } catch (Exception e) {
                        // Any failure while resolving the path or loading the image resumes camera
                        // scanning and recycles the bitmap if one was made.
                        ThrowableExtension.printStackTrace(e);
                        continueScan = true;
                        prepareScan();
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                } else {
                    continueScan = true;
                    prepareScan();
                }
                break;
        }
    }
}
