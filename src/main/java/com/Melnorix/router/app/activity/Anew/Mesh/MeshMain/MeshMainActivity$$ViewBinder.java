/*
 * Looks up five required views in the source by resource id and casts each into the matching field
 * of a MeshMainActivity target. unbind clears the same five fields so the target stops holding
 * them.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.NoSmothViewPager;

public class MeshMainActivity$$ViewBinder<T extends MeshMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a lookup followed by a cast. The description string names the field,
   * so a missing view or a wrong type can be reported against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_radio_wifi, "field 'mainRadioWifi'");
    target.mainRadioWifi = finder.castView(view, R.id.main_radio_wifi, "field 'mainRadioWifi'");
    view = finder.findRequiredView(source, R.id.main_radio_setting, "field 'mainRadioSetting'");
    target.mainRadioSetting = finder.castView(view, R.id.main_radio_setting, "field 'mainRadioSetting'");
    view = finder.findRequiredView(source, R.id.main_bottom_radio_group, "field 'mainBottomRadioGroup'");
    target.mainBottomRadioGroup = finder.castView(view, R.id.main_bottom_radio_group, "field 'mainBottomRadioGroup'");
    view = finder.findRequiredView(source, R.id.main_bottom_layout, "field 'mainBottomLayout'");
    target.mainBottomLayout = finder.castView(view, R.id.main_bottom_layout, "field 'mainBottomLayout'");
    view = finder.findRequiredView(source, R.id.main_content_fragment, "field 'mainContentFragment'");
    target.mainContentFragment = finder.castView(view, R.id.main_content_fragment, "field 'mainContentFragment'");
  }

  /**
   * Sets exactly the fields bound in bind back to null and touches nothing else.
   */
  @Override public void unbind(T target) {
    target.mainRadioWifi = null;
    target.mainRadioSetting = null;
    target.mainBottomRadioGroup = null;
    target.mainBottomLayout = null;
    target.mainContentFragment = null;
  }
}
