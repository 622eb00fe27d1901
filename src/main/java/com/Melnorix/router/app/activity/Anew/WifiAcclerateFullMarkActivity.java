/*
 * Shows a result string passed in the intent, starts a LoadingAnimator on the image after a short
 * delay, and closes when either button is tapped.
 */
package com.Melnorix.router.app.activity.Anew;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.anim.LoadingAnimator;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 网络加速页，成功之后的界面
 */
public class WifiAcclerateFullMarkActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.full_mark_image)
    ImageView fullMarkImage;
    @Bind(R.id.full_mark_btn)
    Button fullMarkBtn;
    @Bind(R.id.textView4)
    TextView resultTv;
    /**
     * Filled from the intent extra "result" in onCreate, before setupViews shows it.
     */
    private String resultText;

    private void setupViews() {
        resultTv.setText(resultText);

        btnBack.setOnClickListener(this);
        fullMarkBtn.setOnClickListener(this);
        final LoadingAnimator loadingAnimator = LoadingAnimator.getInstance(WifiAcclerateFullMarkActivity.this);
        //延时0.5秒开启动画
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    loadingAnimator.startAnimation(fullMarkImage);
                }, e -> {

                });
    }


    /**
     * Left empty; the screen is set up in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_acclerate_full_mark);
        // Must come before setupViews, which uses the bound views.
        ButterKnife.bind(WifiAcclerateFullMarkActivity.this);
        resultText = getIntent().getStringExtra("result");
        setupViews();
    }

    @Override
    public void onClick(View v) {
        // Both buttons only finish the activity.
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.full_mark_btn:
                finish();
                break;
        }
    }


}
