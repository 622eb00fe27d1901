/*
 * Fills TestNewView's six view fields by resource id: three grids, the expand button, the moving
 * layout and the outer layout. unbind sets them back to null. findRequiredView throws if a listed
 * id is missing from the source, and castView casts each view to its field's type, so the layout
 * must contain all six.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class TestNewView$$ViewBinder<T extends TestNewView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.idMygridView = finder.castView((View) finder.findRequiredView(source, R.id.id_mygrid_view_0, "field 'idMygridView'"), R.id.id_mygrid_view_0, "field 'idMygridView'");
    target.idMygridView1 = finder.castView((View) finder.findRequiredView(source, R.id.id_mygrid_view_1, "field 'idMygridView1'"), R.id.id_mygrid_view_1, "field 'idMygridView1'");
    target.idTestButtonExpand = finder.castView((View) finder.findRequiredView(source, R.id.id_test_button_expand, "field 'idTestButtonExpand'"), R.id.id_test_button_expand, "field 'idTestButtonExpand'");
    target.idMygridView2 = finder.castView((View) finder.findRequiredView(source, R.id.id_mygrid_view_2, "field 'idMygridView2'"), R.id.id_mygrid_view_2, "field 'idMygridView2'");
    target.idTestMoveView = finder.castView((View) finder.findRequiredView(source, R.id.id_test_move_view, "field 'idTestMoveView'"), R.id.id_test_move_view, "field 'idTestMoveView'");
    // all is the outer layout whose height the expand and collapse code rewrites.
    target.all = finder.castView((View) finder.findRequiredView(source, R.id.id_all_test, "field 'all'"), R.id.id_all_test, "field 'all'");
  }

  @Override public void unbind(T target) {
    target.idMygridView = null;
    target.idMygridView1 = null;
    target.idTestButtonExpand = null;
    target.idMygridView2 = null;
    target.idTestMoveView = null;
    target.all = null;
  }
}
