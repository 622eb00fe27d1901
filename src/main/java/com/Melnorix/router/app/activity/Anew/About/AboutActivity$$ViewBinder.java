/*
 * Copies eleven views from the About screen layout into the matching fields of an AboutActivity,
 * and clears them again later. bind looks up each view by resource id in source and casts it to
 * the field's declared type. unbind sets every one of those fields back to null. The description
 * string passed with each lookup is used only to name the field when a lookup or cast fails.
 */
package com.Melnorix.router.app.activity.Anew.About;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.RotateImageView;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls finds a required view by id and casts it to the field's type. If the id is
   * absent or the type differs, it stops with an error naming the field. All eleven fields are set
   * before this returns, so setupViews, which runs after binding, can use them without null
   * checks.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.about_tv_app_old_version, "field 'aboutTvAppOldVersion'");
    target.aboutTvAppOldVersion = finder.castView(view, R.id.about_tv_app_old_version, "field 'aboutTvAppOldVersion'");
    view = finder.findRequiredView(source, R.id.about_tv_app_new_version, "field 'aboutTvAppNewVersion'");
    target.aboutTvAppNewVersion = finder.castView(view, R.id.about_tv_app_new_version, "field 'aboutTvAppNewVersion'");
    view = finder.findRequiredView(source, R.id.about_layout_app_version_update, "field 'aboutLayoutAppVersionUpdate'");
    target.aboutLayoutAppVersionUpdate = finder.castView(view, R.id.about_layout_app_version_update, "field 'aboutLayoutAppVersionUpdate'");
    view = finder.findRequiredView(source, R.id.about_layout_official_websitee, "field 'aboutLayoutOfficialWebsitee'");
    target.aboutLayoutOfficialWebsitee = finder.castView(view, R.id.about_layout_official_websitee, "field 'aboutLayoutOfficialWebsitee'");
    view = finder.findRequiredView(source, R.id.about_tv_has_new_version, "field 'hasNewVersionTv'");
    target.hasNewVersionTv = finder.castView(view, R.id.about_tv_has_new_version, "field 'hasNewVersionTv'");
    view = finder.findRequiredView(source, R.id.about_rotate_imageview, "field 'roateImageView'");
    target.roateImageView = finder.castView(view, R.id.about_rotate_imageview, "field 'roateImageView'");
    view = finder.findRequiredView(source, R.id.tv_rightt, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_rightt, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.privacy_layout, "field 'privacyLayout'");
    target.privacyLayout = finder.castView(view, R.id.privacy_layout, "field 'privacyLayout'");
  }

  /**
   * Nulls the same eleven fields that bind set. After this, the null check on roateImageView in
   * updateVersionView makes late version callbacks return without touching any view.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.aboutTvAppOldVersion = null;
    target.aboutTvAppNewVersion = null;
    target.aboutLayoutAppVersionUpdate = null;
    target.aboutLayoutOfficialWebsitee = null;
    target.hasNewVersionTv = null;
    target.roateImageView = null;
    target.tvRight = null;
    target.privacyLayout = null;
  }
}
