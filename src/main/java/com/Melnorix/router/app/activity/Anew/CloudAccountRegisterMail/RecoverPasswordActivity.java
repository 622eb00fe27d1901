/*
 * Shows the address passed in under EMAIL, keeps the password passed under PASS, and lets the user
 * request the mail again or go back. onCreate inflates the layout, binds the views and runs
 * setupViews, which reads the extras and turns part of the error message into a tappable link that
 * behaves like the back key. The confirm button sends the request through requestService with both
 * values, and the back icon finishes the activity.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.ClickableLinkSpan;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class RecoverPasswordActivity extends BaseActivity {
    private String email = "";
    private String password = "";
    private String linkText = "";
    private String errorText = "";
    private int linkStart = 0;
    private int linkEnd = 0;
    private ClickableLinkSpan linkSpan;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_email_address)
    TextView tvEmailAddress;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_make_sure)
    TextView tvMakeSure;


    /**
     * The password is sent encoded together with the user name through AppUtils.hashPassword,
     * along with the system language. Only success gives feedback, a toast.
     */
    private void sendRecoveryEmail(String userName, String password) {
        String language = AppUtils.getLocale();
        Logger2.debug("系统语言：", language);
        requestService.cloudVaEmailReq(userName, AppUtils.hashPassword(userName, password), 1, language, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                ToastUtil.show(R.string.recover_sure_send);
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    private void setupViews() {
        tvTitleName.setText(R.string.cloudregist_headertitle_newregist);
        // getStringExtra returns null for a missing key, and that null replaces the empty-string
        // defaults of both fields.
        email = getIntent().getStringExtra("EMAIL");
        password = getIntent().getStringExtra("PASS");
        tvBarMenu.setVisibility(View.GONE);

        tvEmailAddress.setText(email);
        linkText = this.getString(R.string.recover_register);
        errorText = this.getString(R.string.recover_error_address);
        linkSpan = new ClickableLinkSpan(context);
        linkSpan.setUnderlined(false);
        linkSpan.setListener(new ClickableLinkSpan.SpanClickListener() {
            @Override
            public void onSpanClicked() {
                RecoverPasswordActivity.this.onBackPressed();
            }
        });
        // The link covers the first occurrence of linkText in errorText. If linkText starts at
        // index 12 and has 8 characters, the span runs from 12 to an exclusive 20. errorText must
        // contain linkText, otherwise indexOf gives -1 and setSpan rejects it.
        linkStart = errorText.indexOf(linkText);
        linkEnd = linkStart + linkText.length();
        SpannableString ss = new SpannableString(errorText);
        ss.setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegister.setText(ss);
        // LinkMovementMethod routes taps on the text to the ClickableLinkSpan, and a highlight
        // colour of 0 stops the tapped text from being tinted.
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setHighlightColor(0);
    }

    @Override
    protected void initView() {
    }

    /**
     * The generated binder registers this method for exactly these two ids, so the switch needs
     * only these cases.
     */
    @OnClick({R.id.iv_gray_back, R.id.tv_make_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                // finish closes the screen directly, while the text link goes through
                // onBackPressed.
                finish();
                break;
            case R.id.tv_make_sure:
                sendRecoveryEmail(email, password);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after setContentView and before setupViews, which reads them and the
        // intent extras.
        setContentView(R.layout.activity_recover_password);
        ButterKnife.bind(this);
        setupViews();
    }
}
