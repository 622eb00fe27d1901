/*
 * Connects the nine WifiCloseTimeActivity view fields to the views of its layout. bind looks up
 * each id under the source and stores the cast view on the target. unbind sets the same nine
 * fields back to null. ButterKnife uses this class when the activity calls ButterKnife.bind(this),
 * so a field added with @Bind needs a matching lookup here and a matching null in unbind.
 */
package com.Melnorix.router.app.activity.Anew.WifiCloseTime;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import android.widget.NumberPicker;

public class WifiCloseTimeActivity$$ViewBinder<T extends WifiCloseTimeActivity>
        implements ButterKnife.ViewBinder<T>
{
        
        /**
         * Each view is first found by its id under source and then cast to the field's type. The
         * quoted field text is what a failed lookup or cast reports.
         */
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source)
        {
                
                // One local is reused for every lookup before its cast.
                View view;
                view = (View)finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
                target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
                view = (View)finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
                target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
                view = (View)finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
                target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
                view = (View)finder.findRequiredView(source, R.id.start_hour, "field 'mStartHour'");
                target.mStartHour = (NumberPicker) finder.castView(view, R.id.start_hour, "field 'mStartHour'");
                view = (View)finder.findRequiredView(source, R.id.start_minute, "field 'mStartMinute'");
                target.mStartMinute = (NumberPicker) finder.castView(view, R.id.start_minute, "field 'mStartMinute'");
                view = (View)finder.findRequiredView(source, R.id.end_hour, "field 'mEndHour'");
                target.mEndHour = (NumberPicker) finder.castView(view, R.id.end_hour, "field 'mEndHour'");
                view = (View)finder.findRequiredView(source, R.id.end_minute, "field 'mEndMinute'");
                target.mEndMinute = (NumberPicker) finder.castView(view, R.id.end_minute, "field 'mEndMinute'");
                // The day row and its label are bound like the rest. The activity adds the row's
                // click listener itself, after binding.
                view = (View)finder.findRequiredView(source, R.id.wifi_close_time_layout_day, "field 'dayLayout'");
                target.dayLayout = (RelativeLayout) finder.castView(view, R.id.wifi_close_time_layout_day, "field 'dayLayout'");
                view = (View)finder.findRequiredView(source, R.id.wifi_close_time_tv_day_limit, "field 'dayLimitTv'");
                target.dayLimitTv = (TextView) finder.castView(view, R.id.wifi_close_time_tv_day_limit, "field 'dayLimitTv'");
        }
        
        /**
         * Clears every bound field so the target keeps no views after unbinding; the list must
         * stay in step with the fields bound above.
         */
        @Override
        public void unbind(T target)
        {
                target.backBtn = null;
                target.headerTitle = null;
                target.saveBtn = null;
                target.mStartHour = null;
                target.mStartMinute = null;
                target.mEndHour = null;
                target.mEndMinute = null;
                target.dayLayout = null;
                target.dayLimitTv = null;
        }
}
