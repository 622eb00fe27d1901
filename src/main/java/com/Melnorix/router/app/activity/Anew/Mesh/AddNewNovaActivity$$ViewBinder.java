/*
 * ButterKnife binder for AddNewNovaActivity: bind looks up six required views by id, casts each
 * into the matching activity field, and wires the back arrow to the activity's onClick.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class AddNewNovaActivity$$ViewBinder<T extends AddNewNovaActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClick, so a quick
        // double tap on back is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredView fails when an id is missing from the layout, naming the field in its
        // message.
        target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvTips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
        target.routerTipLayout = finder.castView(finder.findRequiredView(source, R.id.router_tip_layout, "field 'routerTipLayout'"), R.id.router_tip_layout, "field 'routerTipLayout'");
        target.ivConnectHelp = finder.castView(finder.findRequiredView(source, R.id.iv_connect_help, "field 'ivConnectHelp'"), R.id.iv_connect_help, "field 'ivConnectHelp'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls every field bound above so the activity stops holding the views.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.tvTips = null;
        target.routerTipLayout = null;
        target.ivConnectHelp = null;
    }
}
