/*
 * Static helpers that build and show DialogPlus popups. One popup sends the user either to a
 * password-recovery screen or back to the login screen. The other is a router-login prompt that
 * submits the typed password under the user "admin". All calls share static state: the dialog
 * references, a list of pending ICompletionListener callers and loginState. Showing the login
 * prompt sets loginState to -1. A cancel, dismiss or failed login while it is -1 calls
 * onFailure(1) on every pending caller and sets it to 1. A successful login moves it to 2, and
 * after a basic-info fetch every pending caller gets onSuccess(null) and the state becomes 0. The
 * two ReFreshSsid hooks receive "" on cancel and the first Wi-Fi entry's SSID when the prompt is
 * shown.
 */
package com.Melnorix.router.network.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.Melnorix.router.network.R;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.socket.RequestManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class CustomDialogPlus {
	/**
	 * Collects the caller of every showSeviceLoginDialog call; one login outcome resolves all of
	 * them together, and the list is then cleared.
	 */
	private static ArrayList<ICompletionListener> clickListeners = new ArrayList<ICompletionListener>();
	/**
	 * -1 means pending, 1 failed or cancelled, 2 login accepted with the info fetch outstanding,
	 * and 0 done; the field starts at 0.
	 */
	private static int loginState;
	private static DialogPlus mOtherLoginDialog;
	private static DialogPlus mLoginDialog;
	private static DialogPlus mSwitchTipsDialog;
	private static ReFreshSsid dissmissLoginDialogListener;
	private static ReFreshSsid showLoginDialogListener;
	private static TextView loginDialogSsid;

	public interface OnClickListener {
		void onPositiveClick();

		void onNegativeClick();

		void onCancel();
	}

	public interface ReFreshSsid {
		void changeSsid(String ssid);
	}

	/**
	 * Dismisses only a dialog that is showing; the dismiss listener then runs the failure path if
	 * the login was still pending.
	 */
	public static void dissmissLoginDialog() {
		if (mLoginDialog != null && mLoginDialog.isShowing()) {
			mLoginDialog.dismiss();
		}
	}

	public static void setReDissmissLoginDialogListener(
			ReFreshSsid dissmissLoginDialogListener) {
		CustomDialogPlus.dissmissLoginDialogListener = dissmissLoginDialogListener;
	}

	public static void setShowLoginDialogListener(
			ReFreshSsid showLoginDialogListener) {
		CustomDialogPlus.showLoginDialogListener = showLoginDialogListener;
	}


	public static DialogPlus showOtherLoginDialog(
			final Activity mContext) {
		// Builds a new dialog only when none exists or the previous one is no longer showing, so a
		// repeat call returns the one already on screen.
		if (mOtherLoginDialog == null || !mOtherLoginDialog.isShowing()) {
			LogUtil.e("mContext", mContext.getClass().toString());
			View header = mContext.getLayoutInflater().inflate(
					R.layout.layout_network_diallogplus_other_login, null);

			mOtherLoginDialog = DialogPlus
					.newDialog(mContext)
					.setContentHolder(new ViewHolder(header))
					.setCancelable(true)
					.setMargin(Utils.dip2px(mContext, 38), 0,
							Utils.dip2px(mContext, 38), 0)
					.setGravity(Gravity.CENTER)
					.setContentBackgroundResource(
							R.drawable.new_bg_modify_alias_hand_header)
					.setOverlayBackgroundResource(R.color.overlay_bg_color)
					.setOnCancelListener(new OnCancelListener() {

						@Override
						public void onCancel(DialogPlus dialog) {
							// Cancelling, with back or an outside tap, also leads to the login
							// activity that NetWorkUtils supplies.
							dialog.dismiss();
							Intent intent = new Intent(mContext,
									NetWorkUtils.getInstence()
											.getLoginActivity());
							mContext.startActivity(intent);
						}
					}).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {

						@Override
						public void onClick(DialogPlus dialog,
								View view) {
							int id = view.getId();
							// The ok button opens the forget-password activity, and the cancel
							// button opens the login activity.
							if (id == R.id.dialog_plus_ok) {
								dialog.dismiss();
								Intent intent = new Intent(mContext, NetWorkUtils.getInstence()
										.getForgetPasswordActivity());
								mContext.startActivity(intent);
							} else if (id == R.id.dialog_plus_cancel) {
								dialog.dismiss();
								Intent intent = new Intent(mContext,
										NetWorkUtils.getInstence()
												.getLoginActivity());
								mContext.startActivity(intent);
							}
						}
					}).create();

		}

		if (!mOtherLoginDialog.isShowing()) {
			mOtherLoginDialog.show();
		}
		return mOtherLoginDialog;
	}

	public static void showSeviceLoginDialog(Context context,
			final ICompletionListener listener) {
		// The listener is queued before the dialog is built, so it is resolved by whichever login
		// outcome comes next.
		clickListeners.add(listener);
		final Context mContext = context;
		View header = LayoutInflater.from(context).inflate(
				R.layout.net_layout_login_router_dialogplus, null, false);
		View footer = LayoutInflater.from(context).inflate(
				R.layout.net_layout_dialogplus_one_button_save, null);
		final EditText displayPasswordEditText = (EditText) header
				.findViewById(R.id.id_net_dialogplus_login_edittext);
		// Static, so it always points at the SSID view of the most recently built login dialog,
		// which the Wi-Fi fetch below fills in.
		loginDialogSsid =  (TextView) header.findViewById(R.id.id_bind_router_ssid);
		// Each call builds a fresh dialog and overwrites mLoginDialog, even when an earlier one is
		// still on screen.
		mLoginDialog = DialogPlus
				.newDialog(context)
				.setContentHolder(new ViewHolder(header))
				.setFooter(footer)
				.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogPlus dialog) {
						InputMethodManager inputMethodManager = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.hideSoftInputFromWindow(
								displayPasswordEditText.getWindowToken(), 0);
						// Dismissing while the login is still pending counts as a failure. On
						// every dismiss the password field is cleared and the keyboard is hidden.
						if (loginState == -1) {
							for (ICompletionListener listener : clickListeners) {
								listener.onFailure(1);
							}
							clickListeners.clear();
							loginState = 1;
						}

						displayPasswordEditText.setText("");

					}
				})
				.setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
					@Override
					public void onClick(final DialogPlus dialog,
							View view) {
						int id = view.getId();
						// The cancel button runs the same failure path, reports "" to the dismiss
						// hook and drops the dialog reference.
						if (id == R.id.id_dialogplus_cancel) {
							InputMethodManager inputMethodManager = (InputMethodManager) mContext
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager
									.hideSoftInputFromWindow(
											displayPasswordEditText
													.getWindowToken(), 0);
							if (loginState == -1) {
								for (ICompletionListener listener : clickListeners) {
									listener.onFailure(1);
								}
								clickListeners.clear();
								loginState = 1;
							}
							dialog.dismiss();
							if (dissmissLoginDialogListener != null) {
								dissmissLoginDialogListener.changeSsid("");
							}
							mLoginDialog = null;
						} else if (id == R.id.id_dialogplus_ok) {
							final String password = displayPasswordEditText.getText().toString();
							RequestManager.getRequestManager().getRequestService()
									.requestLoginRouter("admin", password, new LocalICompletionListener() {
												@Override
												public void onSuccess(BaseResult data) {
													// Only a pending state becomes 2. For example, if
													// the user taps ok and then cancels before the reply
													// arrives, the state is already 1 and stays 1, so
													// the password is still saved below but no caller is
													// notified.
													if (loginState == -1) {
														loginState = 2;
													}
													if (mLoginDialog != null && mLoginDialog.isShowing()) {
														InputMethodManager inputMethodManager = (InputMethodManager) mContext
																		.getSystemService(Context.INPUT_METHOD_SERVICE);
														inputMethodManager.hideSoftInputFromWindow(
																		displayPasswordEditText.getWindowToken(), 0);
														dialog.dismiss();
														mLoginDialog = null;
													}

													// The basic-info reply provides the serial number
													// sn; the password is stored under that key in
													// "login" and under "pwd" in "usblogin".
													RequestManager.getRequestManager().getRequestService().getSysBaisicInfo(new LocalICompletionListener() {

																		@Override
																		public void onSuccess(BaseResult result) {
																			Protocal0100Parser myParser = (Protocal0100Parser) result;
																			SharedPreferencesUtils.saveSharedPrefrences("login", myParser.sn, password);
																			SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", password);
																			if (loginState == -1 || loginState == 2) {
																				for (ICompletionListener listener : clickListeners) {
																					listener.onSuccess(null);
																					LogUtil.e("重发", "listener"+ clickListeners.indexOf(listener));
																				}
																				LogUtil.e("重发", "listener");
																				clickListeners.clear();
																				loginState = 0;
																			}
																		}

																		@Override
																		public void onFailure(int stateCode) {
																			// A failed info fetch still reports success to the
																			// callers, because the login itself was accepted;
																			// the password is simply not saved.
																			if (loginState == -1 || loginState == 2) {
																				for (ICompletionListener listener : clickListeners) {
																					listener.onSuccess(null);
																				}
																				clickListeners.clear();
																				loginState = 0;
																			}
																		}

																});
												}

														@Override
														public void onFailure(int stateCode) {
															// On a failed login the dialog stays open. Once the
															// state has been set to 1 and the list cleared, a
															// later successful retry in the same dialog saves
															// the password but notifies no one.
															CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
															if (loginState == -1) {
																for (ICompletionListener listener : clickListeners) {
																	listener.onFailure(1);
																}
																clickListeners.clear();
																loginState = 1;
															}
														}
												});
						}
					}

				}).setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel(DialogPlus dialog) {
						// Mirrors the cancel button: it dismisses the dialog, reports "" to the
						// dismiss hook, hides the keyboard, fails pending callers and clears the
						// reference.
						dialog.dismiss();
						if (dissmissLoginDialogListener != null) {
							dissmissLoginDialogListener.changeSsid("");
						}
						InputMethodManager inputMethodManager = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.hideSoftInputFromWindow(
								displayPasswordEditText.getWindowToken(), 0);
						if (loginState == -1) {
							for (ICompletionListener listener : clickListeners) {
								listener.onFailure(1);
							}
							clickListeners.clear();
							loginState = 1;
						}
						mLoginDialog = null;
					}
				}).setMargin(Utils.dip2px(mContext, 38), 0, Utils.dip2px(mContext, 38), 0).setGravity(Gravity.CENTER).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();

		// The state is set to -1 before show() so that every close path sees the login as pending.
		if (mLoginDialog != null && !mLoginDialog.isShowing()) {
			loginState = -1;
			mLoginDialog.show();
			RequestManager.getRequestManager().getRequestService().getWifiBasic(new LocalICompletionListener() {

						@Override
						public void onSuccess(BaseResult data) {
							Protocal0501Parser wifiBasicParser = (Protocal0501Parser) data;
							// HAS_5G is set true only when exactly two Wi-Fi entries come back;
							// entry 0's SSID is shown and passed to the show hook. A failed fetch
							// leaves the layout's default text.
							Constants.HAS_5G = wifiBasicParser.wifiDetail.length == 2;
							loginDialogSsid.setText(wifiBasicParser.wifiDetail[0].ssid);
							if (showLoginDialogListener != null) {
								showLoginDialogListener.changeSsid(wifiBasicParser.wifiDetail[0].ssid);
							}
						}

						@Override
						public void onFailure(int stateCode) {
						}
					});

		}

	}
}
