/*
 * Binds the four toggle buttons and their four state text views from SafeBottomFragment's layout
 * into its fields. Each is looked up as a required view and cast to the field's type. unbind sets
 * all eight fields back to null, so code that runs after the views are gone has to check them for
 * null, as SafeBottomFragment's failure callback does.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SafeBottomFragment$$ViewBinder<T extends SafeBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // If a required view is missing the lookup fails, and the quoted text names the field in that
    // error.
    target.idSafeCheckManagePassword = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_manage_password, "field 'idSafeCheckManagePassword'"), R.id.id_safe_check_manage_password, "field 'idSafeCheckManagePassword'");
    target.textLoginState = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_login_state, "field 'textLoginState'"), R.id.id_safe_check_login_state, "field 'textLoginState'");
    target.idSafeCheckWifiPassword = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_wifi_password, "field 'idSafeCheckWifiPassword'"), R.id.id_safe_check_wifi_password, "field 'idSafeCheckWifiPassword'");
    target.textWlState = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_wl_state, "field 'textWlState'"), R.id.id_safe_check_wl_state, "field 'textWlState'");
    target.idSafeCheckHijack = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_hijack, "field 'idSafeCheckHijack'"), R.id.id_safe_check_hijack, "field 'idSafeCheckHijack'");
    target.textHijackState = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_hijack_state, "field 'textHijackState'"), R.id.id_safe_check_hijack_state, "field 'textHijackState'");
    target.idSafeCheckAttack = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_attack, "field 'idSafeCheckAttack'"), R.id.id_safe_check_attack, "field 'idSafeCheckAttack'");
    target.textAttackState = finder.castView(finder.findRequiredView(source, R.id.id_safe_check_attack_state, "field 'textAttackState'"), R.id.id_safe_check_attack_state, "field 'textAttackState'");
  }

  @Override
  public void unbind(T target) {
    target.idSafeCheckManagePassword = null;
    target.textLoginState = null;
    target.idSafeCheckWifiPassword = null;
    target.textWlState = null;
    target.idSafeCheckHijack = null;
    target.textHijackState = null;
    target.idSafeCheckAttack = null;
    target.textAttackState = null;
  }
}
