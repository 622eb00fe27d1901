/*
 * Binds the six annotated view fields of NotificationSwitchActivity to views found by id in the
 * given source, and clears them again on unbind, following the ButterKnife ViewBinder contract.
 */
package com.Melnorix.router.app.activity.Anew.NotificationSwitch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class NotificationSwitchActivity$$ViewBinder<T extends NotificationSwitchActivity> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each view is looked up as required, so a missing id fails the bind with an error naming the
	 * field in the quoted description; castView then converts the view to the field's declared
	 * type.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
		target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
		view = finder.findRequiredView(source, R.id.tv_save, "field 'saveTv'");
		target.saveTv = finder.castView(view, R.id.tv_save, "field 'saveTv'");
		view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
		target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
		view = finder.findRequiredView(source, R.id.notification_btn_switch, "field 'notificationBtnSwitch'");
		target.notificationBtnSwitch = finder.castView(view, R.id.notification_btn_switch, "field 'notificationBtnSwitch'");
		view = finder.findRequiredView(source, R.id.notification_time_btn_switch, "field 'notificationTimeBtnSwitch'");
		target.notificationTimeBtnSwitch = finder.castView(view, R.id.notification_time_btn_switch, "field 'notificationTimeBtnSwitch'");
		view = finder.findRequiredView(source, R.id.notification_time_layout, "field 'notificationTimeLayout'");
		target.notificationTimeLayout = finder.castView(view, R.id.notification_time_layout, "field 'notificationTimeLayout'");
	}

	/**
	 * Sets every bound field back to null so the target no longer holds its views; the fields stay
	 * unusable until bind runs again.
	 */
	@Override
	public void unbind(T target)
	{
		target.backBtn = null;
		target.saveTv = null;
		target.headerTitle = null;
		target.notificationBtnSwitch = null;
		target.notificationTimeBtnSwitch = null;
		target.notificationTimeLayout = null;
	}
}
