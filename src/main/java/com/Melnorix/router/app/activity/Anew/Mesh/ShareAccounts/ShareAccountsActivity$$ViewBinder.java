/*
 * Wires the share-accounts screen's views to its activity: bind looks up each required view in the
 * source, stores five of them in the target's fields, and routes clicks on the back, header add
 * and empty-state add buttons to the target's single onClick(View). unbind clears those five
 * fields so the activity stops referring to the views.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ShareAccounts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class ShareAccountsActivity$$ViewBinder<T extends ShareAccountsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'");
    target.mHeaderTitle = finder.castView(view, R.id.header_title, "field 'mHeaderTitle'");
    view = finder.findRequiredView(source, R.id.mesh_share_accounts_wrap, "field 'meshShareAccountsWrap'");
    target.meshShareAccountsWrap = finder.castView(view, R.id.mesh_share_accounts_wrap, "field 'meshShareAccountsWrap'");
    view = finder.findRequiredView(source, R.id.mesh_shareaccounts_list, "field 'meshShareaccountsList'");
    target.meshShareaccountsList = finder.castView(view, R.id.mesh_shareaccounts_list, "field 'meshShareaccountsList'");
    // This button has no field on the target, so it is only looked up to attach the click
    // listener; findRequiredView throws if the layout lacks it.
    view = finder.findRequiredView(source, R.id.mesh_shareaccounts_add_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnAdd = null;
    target.mHeaderTitle = null;
    target.meshShareAccountsWrap = null;
    target.meshShareaccountsList = null;
  }
}
