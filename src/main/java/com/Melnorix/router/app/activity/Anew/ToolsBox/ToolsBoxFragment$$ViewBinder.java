/*
 * Copies the fragment's eighteen layout views into its fields by resource id when bind runs, and
 * sets the same eighteen fields back to null in unbind, so the fragment holds views only between
 * the two calls. Assignment is direct, so every target field must stay non-private and the
 * fragment must stay in this package. The type parameter lets the same code serve ToolsBoxFragment
 * subclasses.
 */
package com.Melnorix.router.app.activity.Anew.ToolsBox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

// Generated code from Butter Knife. Do not modify!
public class ToolsBoxFragment$$ViewBinder<T extends ToolsBoxFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks up one view in source, which must exist, and then casts it to
   * the field's declared type. Butter Knife throws an IllegalStateException naming the quoted
   * field if the id is absent from the layout or the view has another type. A layout edit that
   * drops or retypes one of these ids therefore fails here instead of later as a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    view = finder.findRequiredView(source, R.id.id_tools_box_expand_setting_list, "field 'expandSettingist'");
    target.expandSettingist = finder.castView(view, R.id.id_tools_box_expand_setting_list, "field 'expandSettingist'");
    view = finder.findRequiredView(source, R.id.id_tools_box_more_action, "field 'moreAction'");
    target.moreAction = finder.castView(view, R.id.id_tools_box_more_action, "field 'moreAction'");
    view = finder.findRequiredView(source, R.id.id_toolbox_internetinfo, "field 'mInternetinfo'");
    target.mInternetinfo = finder.castView(view, R.id.id_toolbox_internetinfo, "field 'mInternetinfo'");
    view = finder.findRequiredView(source, R.id.id_toolbox_wifisetting, "field 'mWifisetting'");
    target.mWifisetting = finder.castView(view, R.id.id_toolbox_wifisetting, "field 'mWifisetting'");
    view = finder.findRequiredView(source, R.id.id_toolbox_restart, "field 'mRestart'");
    target.mRestart = finder.castView(view, R.id.id_toolbox_restart, "field 'mRestart'");
    view = finder.findRequiredView(source, R.id.id_toolbox_internetsetting, "field 'mInternetsetting'");
    target.mInternetsetting = finder.castView(view, R.id.id_toolbox_internetsetting, "field 'mInternetsetting'");
    view = finder.findRequiredView(source, R.id.id_toolbox_managepassword, "field 'mManagepassword'");
    target.mManagepassword = finder.castView(view, R.id.id_toolbox_managepassword, "field 'mManagepassword'");
    view = finder.findRequiredView(source, R.id.id_toolbox_blacklist, "field 'mBlacklist'");
    target.mBlacklist = finder.castView(view, R.id.id_toolbox_blacklist, "field 'mBlacklist'");
    view = finder.findRequiredView(source, R.id.id_toolbox_systemupdate, "field 'mSystemupdate'");
    target.mSystemupdate = finder.castView(view, R.id.id_toolbox_systemupdate, "field 'mSystemupdate'");
    view = finder.findRequiredView(source, R.id.id_toolbox_led, "field 'mLed'");
    target.mLed = finder.castView(view, R.id.id_toolbox_led, "field 'mLed'");
    view = finder.findRequiredView(source, R.id.id_toolbox_reset, "field 'mReset'");
    target.mReset = finder.castView(view, R.id.id_toolbox_reset, "field 'mReset'");
    // This is the panel that the fragment's more button shows and hides, so it must be a
    // RelativeLayout to match the field type.
    view = finder.findRequiredView(source, R.id.id_tool_box_hide_contain, "field 'mHideContain'");
    target.mHideContain = finder.castView(view, R.id.id_tool_box_hide_contain, "field 'mHideContain'");
    view = finder.findRequiredView(source, R.id.id_tool_box_update_state, "field 'updateState'");
    target.updateState = finder.castView(view, R.id.id_tool_box_update_state, "field 'updateState'");
    // btnBack, tvSave and headerTitle use generic header ids; the fragment hides the first two and
    // sets the title text.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.id_tool_box_more_text, "field 'mMoreText'");
    target.mMoreText = finder.castView(view, R.id.id_tool_box_more_text, "field 'mMoreText'");
    view = finder.findRequiredView(source, R.id.id_toolbox_more_icon, "field 'mMoreIcon'");
    target.mMoreIcon = finder.castView(view, R.id.id_toolbox_more_icon, "field 'mMoreIcon'");
  }

  /**
   * Clears every field set by bind, in the same order. After this the fragment's view fields read
   * null, which is why methods such as setUpdateStateVisibility check for null before touching a
   * view.
   */
  @Override public void unbind(T target) {
    target.expandSettingist = null;
    target.moreAction = null;
    target.mInternetinfo = null;
    target.mWifisetting = null;
    target.mRestart = null;
    target.mInternetsetting = null;
    target.mManagepassword = null;
    target.mBlacklist = null;
    target.mSystemupdate = null;
    target.mLed = null;
    target.mReset = null;
    target.mHideContain = null;
    target.updateState = null;
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mMoreText = null;
    target.mMoreIcon = null;
  }
}
