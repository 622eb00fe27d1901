/*
 * Connects the fragment's twenty annotated view fields to views in an inflated layout, and clears
 * them again. `bind` looks up each id through the `Finder` and casts the view to the field's
 * declared type. `findRequiredView` fails with the quoted field description when an id is missing,
 * so every one of these views must exist in the layout. `unbind` nulls the same fields, so the
 * fragment keeps no view references once `ButterKnife.unbind` runs from `onDestroyView`.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.TopologicalView;

/**
 * The type bound `T extends MeshMainFragment` lets the same binder fill any subclass, because it
 * only writes fields declared on `MeshMainFragment`.
 */
public class MeshMainFragment$$ViewBinder<T extends MeshMainFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * `source` is whatever was passed to `ButterKnife.bind`, here the root view from `onCreateView`;
   * the `Finder` hides how ids are resolved in it. Lookups run in field order, and the first
   * missing id stops binding, leaving later fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar_header, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.id_toolbar_header, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.id_toolbar_title, "field 'titleToolBar'");
    target.titleToolBar = finder.castView(view, R.id.id_toolbar_title, "field 'titleToolBar'");
    view = finder.findRequiredView(source, R.id.id_menu, "field 'headerMenu'");
    target.headerMenu = finder.castView(view, R.id.id_menu, "field 'headerMenu'");
    view = finder.findRequiredView(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    target.mTitleExplosionIcon = finder.castView(view, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    view = finder.findRequiredView(source, R.id.id_title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.id_title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.id_click, "field 'clickView'");
    // `clickView` is declared as a plain `View`, so the found view is assigned without a cast; the
    // same holds for `meshPageTroubleLayout` and `mesh_home_page_layout`.
    target.clickView = view;
    view = finder.findRequiredView(source, R.id.id_connect_devices_fragment, "field 'fragmentcontent'");
    target.fragmentcontent = finder.castView(view, R.id.id_connect_devices_fragment, "field 'fragmentcontent'");
    view = finder.findRequiredView(source, R.id.show_connect_dev_layout, "field 'mShowDevNum'");
    target.mShowDevNum = finder.castView(view, R.id.show_connect_dev_layout, "field 'mShowDevNum'");
    view = finder.findRequiredView(source, R.id.mesh_page_dev_num, "field 'meshPageDevNum'");
    target.meshPageDevNum = finder.castView(view, R.id.mesh_page_dev_num, "field 'meshPageDevNum'");
    view = finder.findRequiredView(source, R.id.mesh_page_up_roate, "field 'meshPageUpRoate'");
    target.meshPageUpRoate = finder.castView(view, R.id.mesh_page_up_roate, "field 'meshPageUpRoate'");
    view = finder.findRequiredView(source, R.id.mesh_page_down_roate, "field 'meshPageDownRoate'");
    target.meshPageDownRoate = finder.castView(view, R.id.mesh_page_down_roate, "field 'meshPageDownRoate'");
    view = finder.findRequiredView(source, R.id.tv_mesh_speed_up_unit, "field 'tvMeshSpeedUpUnit'");
    target.tvMeshSpeedUpUnit = finder.castView(view, R.id.tv_mesh_speed_up_unit, "field 'tvMeshSpeedUpUnit'");
    view = finder.findRequiredView(source, R.id.tv_mesh_speed_down_unit, "field 'tvMeshSpeedDownUnit'");
    target.tvMeshSpeedDownUnit = finder.castView(view, R.id.tv_mesh_speed_down_unit, "field 'tvMeshSpeedDownUnit'");
    view = finder.findRequiredView(source, R.id.mesh_page_net_status, "field 'meshPageNetStatus'");
    target.meshPageNetStatus = finder.castView(view, R.id.mesh_page_net_status, "field 'meshPageNetStatus'");
    view = finder.findRequiredView(source, R.id.mesh_page_error_img, "field 'meshPageErrorImg'");
    target.meshPageErrorImg = finder.castView(view, R.id.mesh_page_error_img, "field 'meshPageErrorImg'");
    view = finder.findRequiredView(source, R.id.mesh_page_error_info, "field 'meshPageErrorInfo'");
    target.meshPageErrorInfo = finder.castView(view, R.id.mesh_page_error_info, "field 'meshPageErrorInfo'");
    view = finder.findRequiredView(source, R.id.mesh_page_trouble_next, "field 'meshPageTroubleNext'");
    target.meshPageTroubleNext = finder.castView(view, R.id.mesh_page_trouble_next, "field 'meshPageTroubleNext'");
    view = finder.findRequiredView(source, R.id.mesh_page_trouble_layout, "field 'meshPageTroubleLayout'");
    target.meshPageTroubleLayout = view;
    view = finder.findRequiredView(source, R.id.mesh_topological_notes, "field 'meshTopologicalNotes'");
    target.meshTopologicalNotes = finder.castView(view, R.id.mesh_topological_notes, "field 'meshTopologicalNotes'");
    view = finder.findRequiredView(source, R.id.mesh_home_page_layout, "field 'mesh_home_page_layout'");
    target.mesh_home_page_layout = view;
  }

  /**
   * Nulling every bound field here is why the fragment's methods test views such as
   * `meshPageTroubleLayout` or `meshPageUpRoate` for null before touching them, since presenter
   * callbacks can arrive after the view is gone.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.titleToolBar = null;
    target.headerMenu = null;
    target.mTitleExplosionIcon = null;
    target.titleLine = null;
    target.clickView = null;
    target.fragmentcontent = null;
    target.mShowDevNum = null;
    target.meshPageDevNum = null;
    target.meshPageUpRoate = null;
    target.meshPageDownRoate = null;
    target.tvMeshSpeedUpUnit = null;
    target.tvMeshSpeedDownUnit = null;
    target.meshPageNetStatus = null;
    target.meshPageErrorImg = null;
    target.meshPageErrorInfo = null;
    target.meshPageTroubleNext = null;
    target.meshPageTroubleLayout = null;
    target.meshTopologicalNotes = null;
    target.mesh_home_page_layout = null;
  }
}
