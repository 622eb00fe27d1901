/*
 * Wires the high-mode activity's layout into its fields: bind finds each required view by id,
 * casts it into the matching field, and attaches listeners that forward back-icon clicks and
 * switch changes to the activity; unbind clears the same four fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshHighDevice;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class HighDeviceModelActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshHighDevice.HighDeviceModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error ButterKnife raises when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // The debouncing listener forwards the click to onClick, so rapid repeated taps on the back
    // icon do not each trigger it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.mesh_high_dev_switch, "field 'meshHighDevSwitch' and method 'onCheckedChanged'");
    // Every check change reaches onCheckedChanged, including those made in code through
    // setChecked, so the activity must tell them apart itself.
    target.meshHighDevSwitch = finder.castView(view, R.id.mesh_high_dev_switch, "field 'meshHighDevSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to views of the unbound layout.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.meshHighDevSwitch = null;
  }
}
