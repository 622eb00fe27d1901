/*
 * Connects the personal center activity's seventeen view fields to the views with matching ids in
 * the inflated layout, and clears them again. ButterKnife.bind(this) in the activity's onCreate
 * leads to bind. unbind sets each of those same fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.PersonalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * T is bounded by the activity type, so a subclass of the activity can be bound with the same
 * code.
 */
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fetches by id, and castView then checks that the view fits the field's
    // declared type before the cast below.
    view = finder.findRequiredView(source, R.id.personal_center_about_layout, "field 'aboutLayout'");
    view = finder.castView(view, R.id.personal_center_about_layout, "field 'aboutLayout'");
    target.aboutLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.personal_center_notification_layout, "field 'notificationLayout'");
    view = finder.castView(view, R.id.personal_center_notification_layout, "field 'notificationLayout'");
    target.notificationLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.personal_center_feedback_layout, "field 'feedbackLayout'");
    view = finder.castView(view, R.id.personal_center_feedback_layout, "field 'feedbackLayout'");
    target.feedbackLayout = (RelativeLayout) view;
    // The clear-cache row. The activity uses it as the tap target, and its size text is bound
    // next.
    view = finder.findRequiredView(source, R.id.personal_center_clear_cache_layout, "field 'clearCacheLayout'");
    view = finder.castView(view, R.id.personal_center_clear_cache_layout, "field 'clearCacheLayout'");
    target.clearCacheLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.personal_center_tv_cache_size, "field 'cacheSizeTv'");
    view = finder.castView(view, R.id.personal_center_tv_cache_size, "field 'cacheSizeTv'");
    target.cacheSizeTv = (TextView) view;
    // The logout button. The activity opens a confirmation dialog from it before logging out.
    view = finder.findRequiredView(source, R.id.personal_center_btn_logout, "field 'accountLogoutBtn'");
    view = finder.castView(view, R.id.personal_center_btn_logout, "field 'accountLogoutBtn'");
    target.accountLogoutBtn = (Button) view;
    // header_title and btn_back are ids not prefixed with personal_center, so they must also exist
    // in this screen's layout.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    view = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    view = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageButton) view;
    // The logged-in and logged-out layouts are bound separately because showAccountInfo and
    // showLoggedOut switch their visibility.
    view = finder.findRequiredView(source, R.id.personal_center_login_layout, "field 'loginLayout'");
    view = finder.castView(view, R.id.personal_center_login_layout, "field 'loginLayout'");
    target.loginLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.personal_center_unlogin_layout, "field 'unLoginLayout'");
    view = finder.castView(view, R.id.personal_center_unlogin_layout, "field 'unLoginLayout'");
    target.unLoginLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.personal_center_ig_user, "field 'userImage'");
    view = finder.castView(view, R.id.personal_center_ig_user, "field 'userImage'");
    target.userImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.personal_center_tx_account, "field 'accountTx'");
    view = finder.castView(view, R.id.personal_center_tx_account, "field 'accountTx'");
    target.accountTx = (TextView) view;
    view = finder.findRequiredView(source, R.id.personal_center_bottom_layout, "field 'bottomLayout'");
    view = finder.castView(view, R.id.personal_center_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = (LinearLayout) view;
    // The login and register buttons each open their own account screen from the activity's click
    // handler.
    view = finder.findRequiredView(source, R.id.personal_center_btn_cloud_login, "field 'accountLoginBtn'");
    view = finder.castView(view, R.id.personal_center_btn_cloud_login, "field 'accountLoginBtn'");
    target.accountLoginBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.personal_center_btn_cloud_register, "field 'registerBtn'");
    view = finder.castView(view, R.id.personal_center_btn_cloud_register, "field 'registerBtn'");
    target.registerBtn = (Button) view;
    // tv_support_type is bound like the rest, so the layout must contain it even though the
    // activity does not read it.
    view = finder.findRequiredView(source, R.id.tv_support_type, "field 'tvSupportType'");
    view = finder.castView(view, R.id.tv_support_type, "field 'tvSupportType'");
    target.tvSupportType = (TextView) view;
    // personal_center_tx_id shows the "ID：" line that showAccountInfo hides or fills.
    view = finder.findRequiredView(source, R.id.personal_center_tx_id, "field 'personalCenterTxId'");
    view = finder.castView(view, R.id.personal_center_tx_id, "field 'personalCenterTxId'");
    target.personalCenterTxId = (TextView) view;
  }

  /**
   * Sets every field that bind set back to null; the two lists must stay in step when fields are
   * added or removed.
   */
  @Override
  public void unbind(final T target) {
    target.aboutLayout = null;
    target.notificationLayout = null;
    target.feedbackLayout = null;
    target.clearCacheLayout = null;
    target.cacheSizeTv = null;
    target.accountLogoutBtn = null;
    target.headerTitle = null;
    target.btnBack = null;
    target.loginLayout = null;
    target.unLoginLayout = null;
    target.userImage = null;
    target.accountTx = null;
    target.bottomLayout = null;
    target.accountLoginBtn = null;
    target.registerBtn = null;
    target.tvSupportType = null;
    target.personalCenterTxId = null;
  }
}
