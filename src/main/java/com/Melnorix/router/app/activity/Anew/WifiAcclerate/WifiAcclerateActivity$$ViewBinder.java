/*
 * Binds the activity's view fields to the inflated layout and clears them again. bind looks up
 * each required view in source by resource id through the Finder, casts it to the field's declared
 * type and stores it on the target. unbind sets the same twenty-one fields back to null. The ids
 * and field names must stay in step with the @Bind annotations in WifiAcclerateActivity. That
 * activity's onCreate calls ButterKnife.bind(this) right after setContentView, so every one of
 * these views must already exist in activity_wifi_acclerate when binding runs.
 */
package com.Melnorix.router.app.activity.Anew.WifiAcclerate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.RadarView;
import com.Melnorix.router.app.view.RaderWheelView;

/**
 * ButterKnife finds this binder by the target class name plus $$ViewBinder, so the class name has
 * to follow the activity's name.
 */
public class WifiAcclerateActivity$$ViewBinder<T extends WifiAcclerateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is not found under source.
        // A layout change that drops one of these ids therefore fails in bind instead of leaving a
        // field null.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView converts the found view to the field's declared type. If the layout holds a
        // view of another class under this id, it fails here with the same field description.
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_radar_view, "field 'mRadarView'");
        target.mRadarView = finder.castView(view, R.id.wifi_acclerate_radar_view, "field 'mRadarView'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_radar_wheel_view, "field 'mRaderWheelView'");
        target.mRaderWheelView = finder.castView(view, R.id.wifi_acclerate_radar_wheel_view, "field 'mRaderWheelView'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_tv_score, "field 'scoreTv'");
        target.scoreTv = finder.castView(view, R.id.wifi_acclerate_tv_score, "field 'scoreTv'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_tv_tip, "field 'tipTv'");
        target.tipTv = finder.castView(view, R.id.wifi_acclerate_tv_tip, "field 'tipTv'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_layout_top, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.wifi_acclerate_layout_top, "field 'topLayout'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_layout_top_1, "field 'top1Layout'");
        // top1Layout and top2Layout are declared as plain View, so the found view is assigned
        // directly without a cast.
        target.top1Layout = view;
        view = finder.findRequiredView(source, R.id.wifi_acclerate_layout_top_2, "field 'top2Layout'");
        target.top2Layout = view;
        view = finder.findRequiredView(source, R.id.wifi_acclerate_lv, "field 'wifiAcclerateLv'");
        target.wifiAcclerateLv = finder.castView(view, R.id.wifi_acclerate_lv, "field 'wifiAcclerateLv'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_btn, "field 'acclerateBtn'");
        target.acclerateBtn = finder.castView(view, R.id.wifi_acclerate_btn, "field 'acclerateBtn'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_layout_animator, "field 'wifiAcclerateLayoutAnimator'");
        target.wifiAcclerateLayoutAnimator = finder.castView(view, R.id.wifi_acclerate_layout_animator, "field 'wifiAcclerateLayoutAnimator'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_layout_acclerate, "field 'wifiAcclerateLayoutAcclerate'");
        target.wifiAcclerateLayoutAcclerate = finder.castView(view, R.id.wifi_acclerate_layout_acclerate, "field 'wifiAcclerateLayoutAcclerate'");
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
        view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
        target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_tv_optimze_core, "field 'optimzeCore'");
        target.optimzeCore = finder.castView(view, R.id.wifi_acclerate_tv_optimze_core, "field 'optimzeCore'");
        view = finder.findRequiredView(source, R.id.wifi_optimize_tv_tip, "field 'wifiOptimizeTvTip'");
        target.wifiOptimizeTvTip = finder.castView(view, R.id.wifi_optimize_tv_tip, "field 'wifiOptimizeTvTip'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_layout_optimize, "field 'wifiAcclerateLayoutOptimize'");
        target.wifiAcclerateLayoutOptimize = finder.castView(view, R.id.wifi_acclerate_layout_optimize, "field 'wifiAcclerateLayoutOptimize'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_tv_check, "field 'mCheckTips'");
        target.mCheckTips = finder.castView(view, R.id.wifi_acclerate_tv_check, "field 'mCheckTips'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is cleared here, which drops the references into the view
        // tree. Any code that reads these fields afterwards sees null.
        target.btnBack = null;
        target.headerTitle = null;
        target.mRadarView = null;
        target.mRaderWheelView = null;
        target.scoreTv = null;
        target.tipTv = null;
        target.topLayout = null;
        target.top1Layout = null;
        target.top2Layout = null;
        target.wifiAcclerateLv = null;
        target.acclerateBtn = null;
        target.header = null;
        target.wifiAcclerateLayoutAnimator = null;
        target.wifiAcclerateLayoutAcclerate = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.optimzeCore = null;
        target.wifiOptimizeTvTip = null;
        target.wifiAcclerateLayoutOptimize = null;
        target.mCheckTips = null;
    }
}
