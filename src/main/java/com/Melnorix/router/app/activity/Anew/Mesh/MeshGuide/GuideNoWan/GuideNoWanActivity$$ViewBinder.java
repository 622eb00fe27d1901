/*
 * Binds the no-WAN guide screen's views into the activity's fields. Each view is looked up by ID
 * as required, cast to the field's type and stored. The retry button also gets a click listener
 * that forwards to target.onClick. unbind clears the same six fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideNoWan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class GuideNoWanActivity$$ViewBinder<T extends GuideNoWanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.guide_btn_nowan_retry, "field 'mRetryButton' and method 'onClick'");
        target.mRetryButton = finder.castView(view, R.id.guide_btn_nowan_retry, "field 'mRetryButton'");
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so the
        // retry action runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.text_checking_type, "field 'mNoWanInfo'");
        target.mNoWanInfo = finder.castView(view, R.id.text_checking_type, "field 'mNoWanInfo'");
        view = finder.findRequiredView(source, R.id.guide_nowan_sn, "field 'mWanSn'");
        target.mWanSn = finder.castView(view, R.id.guide_nowan_sn, "field 'mWanSn'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity drop its view references. bind must run again
        // before they are used.
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mRetryButton = null;
        target.mNoWanInfo = null;
        target.mWanSn = null;
    }
}
