/*
 * Shows a swipeable full-screen gallery of images from USB storage, fetched over HTTP through
 * Fresco, and lets the user save, share or delete the image on screen. The image list is a static
 * field that setImageFiles fills before launch and onDestroy clears, and the intent supplies the
 * selected file and the folder path. Save and share first log in again through sendAuthRequest,
 * which stores the new session token in Constants and posts a message. messageHandler maps that
 * message's what code to downloadImage, showImage or deleteImage. Delete calls the server directly
 * and goes through the login path only on a code-2 reply, while onStart decides where files are
 * written and whether saving is allowed.
 */
package com.Melnorix.router.app.activity.Anew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.model.ApiResult;
import com.Melnorix.router.app.model.StorageFile;
import com.Melnorix.router.app.activity.Anew.UsbAll.UsbAllFragment;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.http.RequestHelper;
import com.Melnorix.router.app.http.ResponseCallback;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.MultiTouchViewPager;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.image.ProgressDrawable;
import com.Melnorix.router.network.net.Constants;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import org.json.JSONObject;

public class USBImageLoaderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout actionContainer;
    private MultiTouchViewPager viewPager;
    private TextView numberText;
    /**
     * Static list shared by the pager adapter, the position lookups and deletes. It holds the list
     * object passed to setImageFiles, so removals in deleteImage change that same list. Null means
     * no list was supplied, and initViews then closes the screen.
     */
    private static ArrayList<StorageFile> imageFiles;
    /**
     * Decode sizes for the pager and share requests, built in onCreate as one eighth and one half
     * of each screen dimension.
     */
    ResizeOptions smallResizeOptions;
    ResizeOptions largeResizeOptions;
    private String currentPath;
    /**
     * Message codes for messageHandler, whose switch uses the same values 16, 17 and 18 as
     * literals.
     */
    private int MSG_DELETE = 16;
    private int MSG_SHARE = 17;
    private int MSG_SAVE = 18;

    /**
     * Download target folder; onStart may replace it with a fixed SD card path when the app's
     * external folder cannot be read or written.
     */
    private String saveDir = TenApplication.getInstance().getExternalFilesDir("USBDownload").getAbsolutePath();

    private ImagePagerAdapter adapter;
    /**
     * Set to false in onStart when no writable folder is found; it blocks both saving and sharing.
     */
    private boolean canDownload = true;

    /**
     * 按错误码提示，错误码2时重新登录后重试
     */
    private void showErrorTip(int errorCode, int what, String data) {
        // Passes a null info, so a code-2 retry from here always goes through sendRequest with an
        // empty info string.
        showErrorTipByCode(errorCode, what, data, null);
    }

    /**
     * Codes 1 and 3 to 8 show a toast, code 2 replays the action through a new login, and any
     * other code, including 0, does nothing.
     */
    private void showErrorTipByCode(int errorCode, int what, String data, String info) {
        switch (errorCode) {
            case 1:
                ToastUtil.showById(R.string.usb_tip_auth_failed);
                break;
            case 2:
                if (info == null)
                    sendRequest(what, data);
                else
                    sendAuthRequest(what, data, info);
                break;
            case 3:
                ToastUtil.showById(R.string.usb_tip_no_directory);
                break;
            case 4:
                ToastUtil.showById(R.string.usb_tip_invalid_request);
                break;
            case 5:
                ToastUtil.showById(R.string.usb_tip_same_name);
                break;
            case 6:
                ToastUtil.showById(R.string.usb_tip_operation_failed);
                break;
            case 7:
                ToastUtil.showById(R.string.usb_tip_operation_not_supported);
                break;
            case 8:
                ToastUtil.showById(R.string.usb_iamge_loader_tip_no_storage);
                break;
        }
    }

    /**
     * Starts the login-then-act chain with an empty info string.
     */
    private void sendRequest(final int what, final String data) {
        sendAuthRequest(what, data, "");
    }


    /**
     * Stores the list only when the caller is a UsbAllFragment; any other fragment leaves the
     * field as it was, possibly null.
     */
    public static void setImageFiles(ArrayList<StorageFile> files, Fragment fragment) {
        if (fragment instanceof UsbAllFragment) {
            imageFiles = files;
        }

    }

    /**
     * Encodes the whole path, not just the name, so separators become %2F and spaces become '+'.
     * For example, currentPath "/usb/pics" and name "a b.jpg" give "%2Fusb%2Fpics%2Fa+b.jpg". On
     * an encoding failure the raw path is returned.
     */
    private String encodeFilePath(String name) {
        try {
            return URLEncoder.encode(currentPath + "/" + name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return currentPath + "/" + name;
        }
    }

    /**
     * Saves the image at the given index into saveDir under its own file name, using the current
     * session token and cookie. It is reached from messageHandler after a fresh login for the save
     * action.
     */
    private void downloadImage(int position) {
        final String fileName = imageFiles.get(position).getName();
        final String url = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=" + encodeFilePath(fileName);
        final String localSaveDir = saveDir;
        // canDownload is decided in onStart.
        if (!canDownload) {
            ToastUtil.showById(R.string.usb_tip_no_sd_not_download);
        } else {
            RequestHelper.startDownload(0, url, localSaveDir, imageFiles.get(position).getName(), false, true, Constants.USB_COOKIE, new DownloadListener() {
                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                    Logger2.info("start", "kaishi");
                }

                @Override
                public void onProgress(int what, int progress, long fileCount, long speed) {
                    Logger2.info("progress", progress + "-" + fileCount + "-" + speed);
                }

                @Override
                public void onFinish(int what, String filePath) {
                    Logger2.info("finish", localSaveDir);
                    // Asks the media scanner to index the saved file so galleries list it. The
                    // name is taken from the page showing when the download started.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + localSaveDir + "/" + fileName)));
                    ToastUtil.showById(R.string.usb_image_loader_save_success_tips);
                }

                @Override
                public void onCancel(int what) {
                }

                // Download errors are only logged; the user sees no message.
                @Override
                public void onDownloadError(int what, Exception exception) {
                    Logger2.info("error", exception.getMessage());
                }
            });
        }
    }

    /**
     * Requires the static list and the intent extras selectFile and currentPath; without the list
     * the screen closes at once.
     */
    private void initViews() {
        if (null == imageFiles) {
            finish();
            return;
        }
        /*Get Current Item Information from Intent*/
        String currentName = ((StorageFile) getIntent().getExtras().getSerializable("selectFile")).getName();
        // One-based position of the selected file, matched by name. With several equal names the
        // last match wins, and with none it stays 0. For files a, b, c with b selected,
        // currentNumber is 2, the counter reads 2/3 and the pager opens index 1.
        int currentNumber = 0;
        for (StorageFile file : imageFiles) {
            currentNumber = file.getName().equals(currentName) ? imageFiles.indexOf(file) + 1 : currentNumber;
        }
        currentPath = getIntent().getExtras().getString("currentPath");

        viewPager = (MultiTouchViewPager) findViewById(R.id.view_pager);

        LinearLayout numberLine = (LinearLayout) findViewById(R.id.id_imagenumber_lin);
        LinearLayout actionLine = (LinearLayout) findViewById(R.id.id_imageaction_lin);
        numberText = (TextView) findViewById(R.id.id_imagenumber_text);
        actionContainer = (LinearLayout) findViewById(R.id.id_imageaction_contain);
        numberText.setText(currentNumber + "/" + imageFiles.size());

        final LinearLayout shareLine = (LinearLayout) findViewById(R.id.id_share_image_line);
        final LinearLayout saveLine = (LinearLayout) findViewById(R.id.id_save_image_line);
        final LinearLayout deleteLine = (LinearLayout) findViewById(R.id.id_delete_image_line);

        adapter = new ImagePagerAdapter(imageFiles);

        viewPager.setOffscreenPageLimit(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1 : 0);
        viewPager.setAdapter(adapter);

        saveLine.setOnClickListener(this);
        shareLine.setOnClickListener(this);
        deleteLine.setOnClickListener(this);

        // Converts the one-based number back to a zero-based page index.
        viewPager.setCurrentItem(currentNumber - 1);

        // Keeps the counter one-based while swiping; the null checks guard against onDestroy
        // having cleared imageFiles.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (numberText != null && imageFiles != null)
                    numberText.setText((position + 1) + "/" + imageFiles.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Left empty; this screen builds its views in initViews, which onCreate calls.
     */
    @Override
    protected void initView() {

    }

    /**
     * Deletes the image on screen through the datamanager request endpoint, passing "4" with the
     * file path. Only the file name is URL-encoded here, unlike encodeFilePath, which encodes the
     * folder as well.
     */
    private void deleteImage() {
        String path = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/request";
        String file = null;
        try {
            file = currentPath + "/" + URLEncoder.encode(imageFiles.get(viewPager.getCurrentItem()).getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The index is captured before the request, so the callback removes the page that was
        // showing when delete was pressed even if the user swipes meanwhile.
        final int position = viewPager.getCurrentItem();
        RequestHelper.postToUrl2(context, path, "4", file, Constants.USB_COOKIE, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(int what, Response<JSONObject> response) {
                Gson gson = new Gson();
                ApiResult resultTemp = gson.fromJson(response.get().toString(), ApiResult.class);
                // Code 0 is success. Other codes go to showErrorTip with MSG_DELETE, so a code-2
                // reply logs in and runs the delete again.
                if (resultTemp.getCode().equals(0)) {// 成功
                    ToastUtil.showToast((CharSequence) getString(R.string.usb_tip_delete_success));
                    imageFiles.remove(position);
                    Logger2.warn("photoFiles.size", imageFiles.size() + "--" + position);
                    // Removing the last image leaves the gallery.
                    if (imageFiles.size() == 0) {
                        onBackPressed();
                        finish();
                    } else {
                        // A new adapter makes the pager rebuild its pages from the shortened list,
                        // and then the previous image is shown. With five images and index 3
                        // deleted, four remain, index 2 is shown and the counter reads 3/4.
                        // Deleting index 0 shows index 0 as 1/4.
                        viewPager.setAdapter(new ImagePagerAdapter(imageFiles));
                        if (position >= 1) {
                            viewPager.setCurrentItem(position - 1);
                            numberText.setText(position + "/" + imageFiles.size());
                        } else {
                            viewPager.setCurrentItem(0);
                            numberText.setText(1 + "/" + imageFiles.size());
                        }
                    }
                } else {
                    showErrorTip(resultTemp.getCode(), MSG_DELETE, "");
                }
            }

            @Override
            public void onFailure(int what, Response<JSONObject> response) {
                ToastUtil.showToast((CharSequence) getString(R.string.usb_tip_delete_failed));
            }
        });
    }


    /**
     * Shares the image at the given index. It asks Fresco for the decoded image with the same URL
     * and resize options as the pager and uses only a result that is already available, since
     * getResult does not wait. The bitmap is written as a JPEG at quality 100 to saveDir/share
     * under the file's name and then offered through a share chooser. It is reached from
     * messageHandler after a fresh login.
     */
    public void showImage(int position) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path="
                        + encodeFilePath(imageFiles.get(position).getName())))
                .setResizeOptions(imageFiles.get(position).getSize() > 5120L ? largeResizeOptions : smallResizeOptions)
                .setAutoRotateEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
        // Null when the pipeline has no result yet; that case shows the cache-failure toast.
        CloseableReference<CloseableImage> imageReference = dataSource.getResult();
        if (canDownload) {
            if (imageReference != null) {
                CloseableImage image = imageReference.get();

                if (image != null && image instanceof CloseableStaticBitmap) {
                    Bitmap bitmap = ((CloseableStaticBitmap) image).getUnderlyingBitmap();

                    if (bitmap != null) {
                        File shareDir = new File(saveDir, "share");
                        if (!shareDir.exists()) {//如果shareDir不存在，就创建share文件夹
                            shareDir.mkdir();
                        }
                        File shareFile = new File(shareDir, imageFiles.get(position).getName());
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(shareFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtil.showById(R.string.usb_tip_get_cathe_image_failed);
                            // Each early return closes the reference and the data source itself,
                            // because the closing lines at the end are skipped.
                            CloseableReference.closeSafely(imageReference);
                            dataSource.close();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showById(R.string.usb_tip_get_cathe_image_failed);
                            CloseableReference.closeSafely(imageReference);
                            dataSource.close();
                            return;
                        }
                        final Uri uri = Uri.fromFile(shareFile);

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        sharingIntent.setType("image/*");
                        startActivity(Intent.createChooser(sharingIntent, getString(R.string.usb_image_loader_dialog_loading)));
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    } else {
                        ToastUtil.showById(R.string.usb_tip_get_cathe_image_failed);
                    }
                } else {
                    ToastUtil.showById(R.string.usb_tip_get_cathe_image_failed);
                }
            } else {
                ToastUtil.showById(R.string.usb_tip_get_cathe_image_failed);
            }
        } else {
            ToastUtil.showById(R.string.usb_tip_no_sd_not_download);
        }
        // Releases the bitmap reference and the request on every path that reaches the end.
        CloseableReference.closeSafely(imageReference);
        dataSource.close();

    }

    /**
     * Delete acts at once. Save and share first refresh the login and pass the current index as
     * data, but the handler reads the pager's current item again when it runs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_delete_image_line://删除
                deleteImage();
                break;
            case R.id.id_save_image_line://保存

                sendRequest(MSG_SAVE, String.valueOf(viewPager.getCurrentItem()));

                break;
            case R.id.id_share_image_line://分享
                sendRequest(MSG_SHARE, String.valueOf(viewPager.getCurrentItem()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_image_loader);
        initViews();
        int screenW = getResources().getDisplayMetrics().widthPixels;//得到屏幕的宽度
        int screenH = getResources().getDisplayMetrics().heightPixels;//得到屏幕的高度
        // instantiateItem and showImage read these fields, so they must be set before the pager
        // creates its first page. On a 1080 by 1920 screen, small is 135x240 and large is 540x960.
        smallResizeOptions = new ResizeOptions((int) (screenW * 0.125), (int) (screenH * 0.125));
        largeResizeOptions = new ResizeOptions((int) (screenW * 0.5), (int) (screenH * 0.5));
    }

    /**
     * Deletes the shared copies, drops the static list so that a later launch needs setImageFiles
     * again, and clears Fresco's memory caches.
     */
    @Override
    protected void onDestroy() {
        clearShareCache();
        imageFiles = null;
        Fresco.getImagePipeline().clearMemoryCaches();
        super.onDestroy();
    }

    /**
     * Empties saveDir/share, where showImage writes files for sharing, and asks the media scanner
     * to rescan that folder.
     */
    private void clearShareCache() {
        String shareDir = saveDir + "/share";
        File file = new File(shareDir);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    /**
     * Builds one zoomable page per file, reading currentPath and the resize options from the
     * activity.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<StorageFile> files;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<StorageFile> images) {
            this.files = images;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Returns no saved state, and restoreState is empty, so the pager keeps none of its page
         * state across a state save.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View imageLayout = inflater.inflate(R.layout.item_image_loader, container, false);
            assert imageLayout != null;
            final PhotoDraweeView draweeView = (PhotoDraweeView) imageLayout.findViewById(R.id.my_image_view);
            // Zoom handling stays off until the image has loaded and its size is known;
            // onImageSuccess turns it on.
            draweeView.setEnableDraweeMatrix(false);
            final StorageFile file = files.get(position);
            String url = null;
            try {
                url = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=" + URLEncoder.encode(currentPath + "/" + file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger2.verbose("URLImage", currentPath + "/" + file.getName());
            // Files whose size exceeds 5120 get the larger decode size, and the path is encoded
            // the same way encodeFilePath does it.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(file.getSize() > 5120L ? largeResizeOptions : smallResizeOptions)
                    .build();

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRetryImage(R.mipmap.usb_imageloader_icon_err)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setProgressBarImage(new ProgressDrawable())
                    .build();
            // Tap-to-retry lets a failed page reload when tapped, and passing the old controller
            // lets Fresco reuse it.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setTapToRetryEnabled(true)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener() {
                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                            onImageSuccess(id, (ImageInfo) imageInfo, animatable);
                        }

                        // Sizes the zoom view to the decoded image and tags the view "success".
                        public void onImageSuccess(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            if (imageInfo == null || draweeView == null) {
                                return;
                            }
                            draweeView.setEnableDraweeMatrix(true);
                            draweeView.update(imageInfo.getWidth(), imageInfo.getHeight());//调用这个方法，进行一次缩放动画
                            draweeView.setTag("success");
                            Logger2.info("imageInfo+draweeView", "success");
                        }

                        // On failure the view is tagged "false", all of Fresco's memory caches are
                        // cleared and this request is evicted from the disk cache, so a
                        // tap-to-retry fetches from the server again.
                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            Logger2.warn("FaceBook", throwable.toString());
                            draweeView.setTag("false");
                            if (draweeView.getTag() != null && draweeView.getTag().equals("false")) {
                                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                                imagePipeline.clearMemoryCaches();
                                imagePipeline.evictFromDiskCache(imageRequest);
                            }
                        }
                    })
                    .build();
            // Tapping an image closes the gallery.
            draweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }

            });
            draweeView.setController(controller);
            draweeView.setHierarchy(hierarchy);
            container.addView(imageLayout, 0);
            return imageLayout;
        }


        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Assumes each page root is a RelativeLayout inflated from item_image_loader. Images are
         * detached and their drawables dropped before the page is removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final RelativeLayout arel = (RelativeLayout) object;
            int arelCount = arel.getChildCount();
            for (int i = 0; i < arelCount; i++) {
                if (arel.getChildAt(i) instanceof PhotoDraweeView) {
                    ((PhotoDraweeView) arel.getChildAt(i)).onStartTemporaryDetach();

                }
                if (arel.getChildAt(i) instanceof ImageView) {
                    ((ImageView) arel.getChildAt(i)).setImageDrawable(null);
                }
            }
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getCount() {
            return files.size();
        }
    }

    /**
     * Runs before super.onStart, so saveDir and canDownload are settled first. When the app's
     * external folder is not both readable and writable, a fixed SD card path is tried, and if
     * that fails too, saving and sharing are turned off.
     */
    @Override
    protected void onStart() {
        File file = TenApplication.getInstance().getExternalFilesDir("USBDownload");
        Logger2.info(tag, "file:" + file);
        if (!file.canRead() || !file.canWrite()) {//如果默认内置存储不可读写
            File file1 = new File("/storage/sdcard1");//再找sd卡
            if (file1.canRead() && file1.canWrite())
                saveDir = "/storage/sdcard1/RouterHelper/download";//如果可读写写下下载路径，只访问了一个sd卡
            else
                canDownload = false;//否则置不可下载标识为false
        }
        super.onStart();
    }


    /**
     * Logs in again with the stored password, or a default when none is saved, and stores the
     * returned session token in Constants.USB_CGI_STOK so that URLs built afterwards use it. On
     * code 0 it posts a message carrying what, data and info to messageHandler. Other codes go to
     * showErrorTip, where code 2 starts another login, and a failed request or a null response
     * does nothing.
     */
    private void sendAuthRequest(final int what, final String data, final String info) {
        SharedPreferences preferences = getSharedPreferences("usblogin", 0);
        String password = preferences.getString("pwd", "admin");
        RequestHelper.login(context, "admin", password, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int returnwhat, Response<String> response) {
                if (response != null) {
                    Logger2.info("response", response.toString());
                    Gson gson = new Gson();
                    ApiResult result = gson.fromJson(response.get().toString(), ApiResult.class);
                    if (result.getCode().intValue() == 0) {//验证成功
                        Logger2.info("cookie", "stok updated");
                        Constants.USB_CGI_STOK = result.getStok();
                        Message msg = new Message();
                        msg.what = what;
                        msg.obj = data;
                        Bundle bundle = new Bundle();
                        bundle.putString("Info", info);
                        msg.setData(bundle);
                        // The handler was created with the activity on the main thread, so the
                        // action runs there.
                        messageHandler.sendMessage(msg);
                    } else {
                        showErrorTip(result.getCode().intValue(), what, data);
                    }
                }
            }

            @Override
            public void onFailure(int returnwhat, Response<String> response) {

            }
        });
    }

    /**
     * Maps the message code to an action using the pager's current item rather than the index sent
     * as data: 17 shares, 16 deletes and 18 saves.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 17://分享
                    showImage(viewPager.getCurrentItem());
                    break;
                case 16:

                    deleteImage();
                    break;
                case 18:
                    downloadImage(viewPager.getCurrentItem());
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
