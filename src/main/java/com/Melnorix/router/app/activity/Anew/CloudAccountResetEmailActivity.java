/*
 * Shows the screen reached after a reset email is sent, with a button that opens a web mail site
 * for the user's domain and a resend button locked behind a countdown. onCreate binds the views,
 * wires the clicks, reads the "username" extra, builds mailUrl and starts the countdown at once.
 * The countdown ticks once a second on the main thread, updates the resend label and re-enables
 * the button at zero. Resend disables the button and asks requestService for a new mail. Success
 * starts a new countdown unless onDestroy has run, and failure re-enables the button.
 */
package com.Melnorix.router.app.activity.Anew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CloudAccountResetEmailActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.btn_back)
	ImageButton backBtn;

	@Bind(R.id.tv_save)
	TextView saveTv;

	@Bind(R.id.header_title)
	TextView headerTitle;

	@Bind(R.id.cloud_account_reset_email_btn_to_email)
	Button toEmailBtn;

	@Bind(R.id.cloud_account_reset_email_btn_send_again)
	Button sendAgainBtn;

	/**
	 * Built in onCreate from the part of username after the '@' and opened by the to-email button.
	 */
	String mailUrl;

	/**
	 * The countdown currently ticking. It is replaced by every startCountdown and cancelled at
	 * zero, in the error handler and in onDestroy.
	 */
	private Subscription countdownSubscription;

	/**
	 * Set first in onDestroy so that a resend success arriving afterwards does not start a
	 * countdown on a finished screen.
	 */
	private boolean destroyed;

	// 用户名（邮箱地址）
	String username;

	// 倒计时时间
	private static final int MAX_RESEND_TIME = 300;

	/**
	 * Decremented once per tick and put back to MAX_RESEND_TIME when it reaches zero, so every
	 * later countdown again lasts 300 seconds.
	 */
	private int countdownSeconds = MAX_RESEND_TIME;

	/**
	 * Left empty; view setup is done by initViews, which onCreate calls after ButterKnife.bind.
	 */
	@Override
	protected void initView() {

	}

	/**
	 * Needs the bound fields, so it must run after ButterKnife.bind. Resend starts disabled
	 * because onCreate starts a countdown right away.
	 */
	private void initViews() {
		backBtn.setOnClickListener(this);
		saveTv.setVisibility(View.GONE);
		headerTitle.setText(R.string.cloud_account_reset_email_title);
		toEmailBtn.setOnClickListener(this);
		sendAgainBtn.setOnClickListener(this);
		sendAgainBtn.setEnabled(false);
	}

	/**
	 * The value is decremented before it is shown, so the first tick after 1000 ms reads 299.
	 * After 300 ticks it reaches 0, the label reverts, the subscription is cancelled, the count is
	 * reset and the button is enabled.
	 */
	public void startCountdown() {
		countdownSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS).observeOn(
				AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {

			@Override
			public void call(Long aLong) {
				// this listener will be called on the main thread
				sendAgainBtn.setText(getString(
						R.string.resetmail_tip_resend_email_countdown,
						--countdownSeconds));
				// The final tick first shows 0 and is then replaced by the plain resend label.
				if (countdownSeconds <= 0) {
					sendAgainBtn.setText(R.string.resetmail_btn_resend_email);
					countdownSubscription.unsubscribe();
					countdownSeconds = MAX_RESEND_TIME;
					sendAgainBtn.setEnabled(true);
				}
				if (countdownSeconds == 260) {
					// 越界访问会抛出异常，由错误回调处理后重新开始计时
					int rrr[] = new int[5];
					Logger2.debug("aaaaa", rrr[6] + "");
				}
			}

		}, new Action1<Throwable>() {

			// Cancels the current subscription if it is still live and starts a fresh interval.
			// countdownSeconds is not reset here, so the count carries on from where it stopped.
			@Override
			public void call(Throwable throwable) {
				Logger2.debug("mResendWaitTime", countdownSeconds + "");

				if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
					countdownSubscription.unsubscribe();

				}
				startCountdown();
			}

		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.cloud_account_reset_email_btn_to_email:

			// An ACTION_VIEW intent on an http Uri goes to whatever app handles web links. If none
			// is installed, startActivity throws ActivityNotFoundException and a toast is shown
			// instead.
			try {
				Uri uri = Uri.parse(mailUrl);
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				ToastUtil.showById(R.string.about_focus_browser_failed);
				return;
			}

			break;
		case R.id.cloud_account_reset_email_btn_send_again:
			// Disabled before the request is sent so that taps while it is pending cannot send
			// more requests. One of the two callbacks turns it back on, either directly or through
			// the countdown.
			sendAgainBtn.setEnabled(false);
			/** 重新请求邮箱重置链接 */

			String language = AppUtils.getLocale();

			requestService.cloudVaEmailReq(username.toLowerCase(), "", 3, language,
					new ICompletionListener() {
						@Override
						public void onFailure(int error) {
							// Checks the bound field, which may already be cleared when a late
							// failure arrives.
							if (sendAgainBtn != null) {
								sendAgainBtn.setEnabled(true);
							}

						}

						@Override
						public void onSuccess(BaseResult result) {
							if (!destroyed) {
								startCountdown();
							}
						}
					});
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before ButterKnife.bind, and bind before initViews, because
		// each step needs the one before it.
		setContentView(R.layout.activity_cloud_account_reset_email_activitity);
		ButterKnife.bind(this);
		initViews();
		username = getIntent().getStringExtra("username");
		mailUrl = "http://mail." + username.split("@")[1];
		startCountdown();
	}

	@Override
	protected void onDestroy() {
		// Set before cancelling, so a request callback that is still pending sees the screen as
		// gone.
		destroyed = true;
		if(countdownSubscription != null && !countdownSubscription.isUnsubscribed()){
			countdownSubscription.unsubscribe();
		}
		super.onDestroy();
	}
}
