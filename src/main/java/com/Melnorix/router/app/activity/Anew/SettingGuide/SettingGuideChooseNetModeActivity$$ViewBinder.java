/*
 * Attaches the net-mode chooser's views to the activity: the header's back button, save text and
 * title, plus a check-mark image and a row layout for each of five modes (PPPoE, DHCP, static,
 * PPTP, L2TP). Each of the five rows gets a debounced click listener that forwards to the
 * activity's single onClick, which tells the rows apart by view id. The back button gets no
 * listener here; the activity sets its own in onCreate. unbind nulls all thirteen fields.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class SettingGuideChooseNetModeActivity$$ViewBinder<T extends SettingGuideChooseNetModeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view that also needs a click listener, so the view is found once
        // for both the cast and the listener.
        View view;
        // The description strings go into the error raised when a view is missing or has the wrong
        // type.
        target.btnBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // Check marks are bound without listeners; the activity only toggles their visibility.
        target.mChoosePppoeStae = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_choose_pppoe, "field 'mChoosePppoeStae'"), R.id.id_choose_pppoe, "field 'mChoosePppoeStae'");
        view = (View) finder.findRequiredView(source, R.id.id_ppoe_item, "field 'mPpoeItem' and method 'onClick'");
        target.mPpoeItem = (RelativeLayout) finder.castView(view, R.id.id_ppoe_item, "field 'mPpoeItem'");
        // Every row listener calls the same target.onClick with the row's view, and the row's id
        // picks the mode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mChooseDhcpState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_choose_dhcp, "field 'mChooseDhcpState'"), R.id.id_choose_dhcp, "field 'mChooseDhcpState'");
        view = (View) finder.findRequiredView(source, R.id.id_dhcp_item, "field 'mDhcpItem' and method 'onClick'");
        target.mDhcpItem = (RelativeLayout) finder.castView(view, R.id.id_dhcp_item, "field 'mDhcpItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mChooseStaticState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_choose_static, "field 'mChooseStaticState'"), R.id.id_choose_static, "field 'mChooseStaticState'");
        view = (View) finder.findRequiredView(source, R.id.id_static_item, "field 'mStaticItem' and method 'onClick'");
        target.mStaticItem = (RelativeLayout) finder.castView(view, R.id.id_static_item, "field 'mStaticItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mChoosePptpState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_choose_pptp, "field 'mChoosePptpState'"), R.id.id_choose_pptp, "field 'mChoosePptpState'");
        view = (View) finder.findRequiredView(source, R.id.id_pptp_item, "field 'mPptpItem' and method 'onClick'");
        target.mPptpItem = (RelativeLayout) finder.castView(view, R.id.id_pptp_item, "field 'mPptpItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The L2TP mark's id uses upper-case letters while its row's id is lower-case; each must
        // match the layout exactly as written.
        target.mChooseL2TPState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_choose_L2TP, "field 'mChooseL2TPState'"), R.id.id_choose_L2TP, "field 'mChooseL2TPState'");
        view = (View) finder.findRequiredView(source, R.id.id_l2tp_item, "field 'mL2tpItem' and method 'onClick'");
        target.mL2tpItem = (RelativeLayout) finder.castView(view, R.id.id_l2tp_item, "field 'mL2tpItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity holds no view references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mChoosePppoeStae = null;
        target.mPpoeItem = null;
        target.mChooseDhcpState = null;
        target.mDhcpItem = null;
        target.mChooseStaticState = null;
        target.mStaticItem = null;
        target.mChoosePptpState = null;
        target.mPptpItem = null;
        target.mChooseL2TPState = null;
        target.mL2tpItem = null;
    }
}
