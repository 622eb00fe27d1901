/*
 * Binds the four views of SystemMaintanceActivity to its fields and sends clicks on the back
 * button and the close-time row to the activity's onClick, while unbind clears the same fields.
 * Each lookup goes through findRequiredView, so a layout lacking one of these ids fails during
 * bind instead of leaving a null field.
 */
package com.Melnorix.router.app.activity.Anew.SystemMaintance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class SystemMaintanceActivity$$ViewBinder<T extends SystemMaintanceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for both clickable views: each is looked up once, cast into its
        // field, then given its listener.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // DebouncingOnClickListener passes the click to doClick but drops quick repeats, and the
        // clicked view goes on to onClick so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tbRebootBtn = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tb_reboot_btn, "field 'tbRebootBtn'"), R.id.tb_reboot_btn, "field 'tbRebootBtn'");
        target.tvTimeLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_limit, "field 'tvTimeLimit'"), R.id.tv_time_limit, "field 'tvTimeLimit'");
        view = (View) finder.findRequiredView(source, R.id.layout_close_time, "field 'layoutCloseTime' and method 'onClick'");
        target.layoutCloseTime = (RelativeLayout) finder.castView(view, R.id.layout_close_time, "field 'layoutCloseTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the views be released even while the activity object
        // still exists.
        target.btnBack = null;
        target.tbRebootBtn = null;
        target.tvTimeLimit = null;
        target.layoutCloseTime = null;
    }
}
