/*
 * Shows the About screen: the installed app version, the latest known version, rows that open the
 * website and a privacy page, and a footer carrying the current year. onCreate binds the views and
 * calls setupViews, which wires clicks and calls updateVersionView to fill the version text from
 * the result cached in TenApplication. Tapping the version row does one of two things. With no
 * cached result, it shows a spinning image and starts a check through AboutPresenter. With a
 * cached result, it opens the update dialog. The presenter reports back through showNewVersion and
 * updateVersionView.
 */
package com.Melnorix.router.app.activity.Anew.About;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.RotateImageView;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AboutActivity extends BaseActivity<AboutContract.Presenter> implements
        View.OnClickListener, AboutContract.View2 {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.about_tv_app_old_version)
    TextView aboutTvAppOldVersion;
    @Bind(R.id.about_tv_app_new_version)
    TextView aboutTvAppNewVersion;
    @Bind(R.id.about_layout_app_version_update)
    RelativeLayout aboutLayoutAppVersionUpdate;
    @Bind(R.id.about_layout_official_websitee)
    LinearLayout aboutLayoutOfficialWebsitee;
    @Bind(R.id.about_tv_has_new_version)
    ImageView hasNewVersionTv;
    @Bind(R.id.about_rotate_imageview)
    RotateImageView roateImageView;
    @Bind(R.id.tv_rightt)
    TextView tvRight;
    @Bind(R.id.privacy_layout)
    RelativeLayout privacyLayout;

    /**
     * Holds the last version-check result, read from TenApplication by updateVersionView; null
     * means nothing is cached. onClick uses this to choose between starting a check and showing
     * the dialog.
     */
    private CmdAppNewVerAResult newVersion;
    private String[] attentionContents;
    private String[] attentionOkItems;
    private String[] appPkgNames;
    private String[] attentionNames;
    private String language;
    private boolean isChinese;

    @Override
    protected void initView() {
        // Creates the presenter with this activity as its view, so checkNewVersion can call back
        // into showNewVersion and updateVersionView.
        presenter = new AboutPresenter(this);
    }

    @Override
    public void showNewVersion(CmdAppNewVerAResult result) {
        // Opens the update dialog for the given result. All three callback handlers are empty, so
        // confirming, cancelling or dismissing runs no code of this class.
        DialogPlusFactory.getUpdateDialog(context, result, new DialogPlusFactory.DialogActionCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }


    @Override
    public void updateVersionView() {
        // The bound fields are null before binding and after unbind, so a presenter callback that
        // arrives then returns here without touching any view.
        if (roateImageView == null)
            return;
        // Ends the spinning started in onClick and puts the version text back in its place.
        roateImageView.setVisibility(View.GONE);
        aboutTvAppNewVersion.setVisibility(View.VISIBLE);
        newVersion = TenApplication.getInstance().getAppVersionResult();
        if (newVersion == null) {
            aboutTvAppNewVersion.setText(AppUtils.getAppVersionName().substring(0, 5));
        } else {
            // A cached result makes the new-version marker visible, and nothing in this method
            // hides it again.
            hasNewVersionTv.setVisibility(View.VISIBLE);
            aboutTvAppNewVersion.setText(newVersion.newest_ver.substring(0, 5));
        }
    }

    /**
     * Runs once from onCreate, after binding. The back button, version row, website row and
     * privacy row all send their clicks to onClick.
     */
    private void setupViews() {
        btnBack.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);

        headerTitle.setText(R.string.about_headertitle_aboutus);

        aboutLayoutAppVersionUpdate.setOnClickListener(this);
        aboutLayoutOfficialWebsitee.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        aboutTvAppOldVersion.setText(AppUtils.getAppVersionName().substring(0, 5));
        updateVersionView();
        attentionContents = getResources().getStringArray(R.array.about_attention_content);
        attentionOkItems = getResources().getStringArray(R.array.about_attention_ok);
        appPkgNames = getResources().getStringArray(R.array.app_pkg);
        attentionNames = getResources().getStringArray(R.array.attention_name);
        // Formats only the current year, which getString places into the footer text as its format
        // argument.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        tvRight.setText(getString(R.string.about_buttom_tips, sdf.format(new Date())));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.about_layout_app_version_update:
                // A check starts only when no result is cached and the spinner view is bound. The
                // spinner stays visible until the presenter calls updateVersionView, which it does
                // on both success and failure.
                if (newVersion == null && roateImageView != null) {
                    aboutTvAppNewVersion.setVisibility(View.GONE);
                    roateImageView.setVisibility(View.VISIBLE);
                    presenter.checkNewVersion();
                } else {
                    showNewVersion(newVersion);
                }

                break;
            case R.id.about_layout_official_websitee:
                // FLAG_ACTIVITY_NEW_TASK opens the viewer in its own task. If no app can view the
                // URL, startActivity throws ActivityNotFoundException and a toast is shown
                // instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://" + getString(R.string.offcial_website)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showById(R.string.about_focus_browser_failed);
                }
                break;
            case R.id.privacy_layout:
                // Uses the same browser launch and fallback toast as the website row, here for the
                // privacy page.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://203.0.113.10/app/userProtocal.html"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showById(R.string.about_focus_browser_failed);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_about);
        // Binding must come before setupViews, which reads the bound fields.
        ButterKnife.bind(this);
        language = AppUtils.getCurrentLanguage();
        // isChinese is true only when the language string exactly equals zh.
        isChinese = language.equals("zh");
        setupViews();
    }

    /**
     * This method, setPresenter and showError below are all empty, so these ResultCallback calls
     * change nothing on this screen.
     */
    @Override
    public void navigateTo(Class c) {

    }

    @Override
    public void setPresenter(com.Melnorix.router.app.activity.Anew.About.AboutContract.Presenter presenter) {

    }

    @Override
    public void showError(int errCode) {

    }

}
