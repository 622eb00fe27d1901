/*
 * Shows the page whose address arrives in the AD_URL intent extra in a WebView with JavaScript
 * enabled. A loading dialog is shown while each page starts and is dismissed when the page
 * finishes or fails. The back key steps back through the page history before leaving the screen,
 * and onDestroy tears the WebView down before the activity goes away.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class ADActivity extends BaseActivity {
    private final String adUrlKey = "AD_URL";
    private String url = "";

    @Bind(R.id.web_ad)
    WebView webAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_ad);
        ButterKnife.bind(this);
        loadAdPage();
    }

    @Override
    protected void initView() {

    }

    private void loadAdPage() {
        url = getIntent().getStringExtra(adUrlKey);
        WebSettings settings = webAd.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode scales pages to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        webAd.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingDialog2();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Dismisses the dialog, then leaves the SSL decision to the default WebViewClient
                // handling.
                dismissLoadingDialog();
                super.onReceivedSslError(view, handler, error);
            }
        });
        webAd.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webAd != null) {
            // Loads an empty page first so running content stops, then clears history, detaches
            // the view from its parent and destroys it; the field is nulled so the destroyed view
            // is not used again.
            webAd.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webAd.clearHistory();
            ((ViewGroup) webAd.getParent()).removeView(webAd);
            webAd.destroy();
            webAd = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while there is page history to return to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webAd.canGoBack()) {
            webAd.goBack();//返回上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
