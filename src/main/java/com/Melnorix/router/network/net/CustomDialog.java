/*
 * A themed dialog with a title, a body that is either text or a custom view inside a scroll
 * container, and one or two buttons. The constructors take the title, description and button
 * labels either as resource ids or as strings, and they set the content view early. onCreate binds
 * the views, chooses the body, inflates the button row and wires each button to the listener
 * fields. The chained setters fill those listener fields, which are read only at click time.
 * onWindowFocusChanged then sizes or centres the body once the views have been laid out.
 */
package com.Melnorix.router.network.net;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Melnorix.router.network.R;

/**
 * Implements OnShowListener, but only the resource-id constructor registers this dialog as its own
 * show listener.
 */
public class CustomDialog extends Dialog implements DialogInterface ,DialogInterface.OnShowListener{

	private TextView mTitle;
	private ScrollView mContainer;
	private TextView mContentDesc;
	private Button mNegativeBtn;
	private Button mPositiveBtn;
	private LinearLayout mDescContainer;

	private Context mContext;
	private Drawable mDrawable;
	private String mStrTitle;
	private CharSequence mStrDesc;
	private int mBtnCount;
	private String[] mStrButtons;
	private View mCustomView;
	private boolean mHasEditText;
	private LinearLayout mButtonLayout;
	private static final int POSITIVE = 1;
	private static final int NEGATIVE = 0;
	private int titleColor;
	@SuppressWarnings("deprecation")
	private boolean hasHint = false;
	private int editCnt;
	private String mName;
	private String mMac;
	private boolean isNodeviceTips;
	private boolean addUrlDialog;
	private boolean loginDialog;
	private boolean hasOmit;
	private DialogInterface.OnClickListener mOnNegativeClickListener;
	private DialogInterface.OnClickListener mOnPositiveClickListener;

	public CustomDialog(Context context, int titleResId, int descResId,
			int[] btnResId) {
		this(context, titleResId, descResId, btnResId, false);
	}

	public CustomDialog(Context context, int titleResId, int descResId,
			int[] btnResId, boolean hasEditText) {
		super(context, R.style.MyDialog);
		mContext = context;
		// The title id must resolve to a string; a descResId of 0 leaves mStrDesc null, so
		// onCreate hides the body unless a custom view is set.
		mStrTitle = context.getString(titleResId);
		if (descResId != 0)
			mStrDesc = context.getString(descResId);
		// Labels keep the order of the id array: with two buttons index 0 is the negative label
		// and index 1 the positive; with one button index 0 is the positive label.
		String[] strBtns = new String[btnResId.length];
		for (int i = 0; i < btnResId.length; i++) {
			strBtns[i] = context.getString(btnResId[i]);
		}
		mBtnCount = strBtns.length;
		mStrButtons = strBtns;
		mHasEditText = hasEditText;
		// The content view is set here rather than in onCreate, so that button_layout can already
		// be looked up in the constructor.
		setContentView(R.layout.layout_network_customdialog);
		setCancelable(true);
		setOnShowListener(this);
		mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
	}

	public CustomDialog(Context context, String title, CharSequence strDesc,
			String[] btns) {
		this(context, title, strDesc, btns, false);
	}
	
	@SuppressWarnings("deprecation")
	public CustomDialog(Context context, String title, CharSequence strDesc,
			String[] btns, boolean hasEditText) {
		super(context, R.style.MyDialog);
		mContext = context;
		mStrTitle = title;
		mStrDesc = strDesc;
		mBtnCount = btns.length;
		mStrButtons = btns;
		mHasEditText = hasEditText;
		setContentView(R.layout.layout_network_customdialog);
		setCancelable(true);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_custom);
		mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is bound and filled only while hasHint is false; otherwise the layout's own
		// title view is left untouched.
		if (!hasHint) {
			mTitle = (TextView) findViewById(R.id.dialog_title);
			if (!TextUtils.isEmpty(mStrTitle)) {
				// titleColor is compared against the colour resource id itself, not against a
				// resolved colour value.
				if (titleColor == R.color.reboot_red) {
					mTitle.setTextColor(Color.RED);
				}
				CharSequence text;
				if(hasOmit){
					// Shortens the title to the width of 170 dp in pixels, using the title's own
					// paint, and puts an ellipsis at the end.
					text = TextUtils.ellipsize(mStrTitle, mTitle.getPaint(), Utils.dip2px(mContext, 170), TextUtils.TruncateAt.END);
					mTitle.setText(text);
				}else{
					mTitle.setText(mStrTitle);
				}
			} else {
				mTitle.setVisibility(View.GONE);
			}
		}

		mContentDesc = (TextView) findViewById(R.id.dialog_desc);
		mContainer = (ScrollView) findViewById(R.id.container);
		mDescContainer = (LinearLayout) findViewById(R.id.desc_container);
		// Body priority: description text first, then the custom view, else the scroll container
		// is hidden. removeAllViews is needed because a ScrollView accepts only one child.
		if (!TextUtils.isEmpty(mStrDesc)) {
			mContentDesc.setText(mStrDesc);
		} else if (mCustomView != null) {
			mContainer.removeAllViews();
			mContainer.addView(mCustomView);
		} else {
			mContainer.setVisibility(View.GONE);
		}
		// Only counts of 1 and 2 add a button row; any other count leaves the dialog with no
		// buttons.
		if (mBtnCount == 2) {
			
			LinearLayout view = (LinearLayout) LayoutInflater.from(mContext)
					.inflate(R.layout.layout_network_customdialog_two_button,
							null);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mNegativeBtn = (Button) view.findViewById(R.id.dialog_negative);
			mPositiveBtn = (Button) view.findViewById(R.id.dialog_positive);
			// The positive button is hidden whenever that shared preference holds a non-empty
			// value, though its label and listener are still set below.
			if(!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon))){
				mPositiveBtn.setVisibility(View.GONE);
			}else{
				mPositiveBtn.setVisibility(View.VISIBLE);
			}
			mButtonLayout.addView(view, params);
			// Clicks only forward to the listeners with BUTTON_NEGATIVE or BUTTON_POSITIVE; they
			// do not dismiss the dialog, so the listener must do so itself.
			mNegativeBtn.setText(mStrButtons[0]);
			mNegativeBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mOnNegativeClickListener != null) {
						mOnNegativeClickListener.onClick(CustomDialog.this,
								DialogInterface.BUTTON_NEGATIVE);
					}
				}
			});
			mPositiveBtn.setText(mStrButtons[1]);
			mPositiveBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mOnPositiveClickListener != null) {
						mOnPositiveClickListener.onClick(CustomDialog.this,
								DialogInterface.BUTTON_POSITIVE);
					}
				}
			});
		} else if (mBtnCount == 1) {
			LinearLayout view = (LinearLayout) LayoutInflater.from(mContext)
					.inflate(R.layout.layout_network_customdialog_one_button,
							null);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mButtonLayout.addView(view, params);
			mPositiveBtn = (Button) view.findViewById(R.id.dialog_positive);
			mPositiveBtn.setText(mStrButtons[0]);
			mPositiveBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mOnPositiveClickListener != null) {
						mOnPositiveClickListener.onClick(CustomDialog.this,
								DialogInterface.BUTTON_POSITIVE);
					}
				}
			});
		}
	}
	@Override
	public void onShow(DialogInterface dialog) {
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (mCustomView != null) {
			// The container takes the custom view's current height, which is 0 until the view has
			// been laid out.
			ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
			layoutParams.height = mCustomView.getHeight();
			mContainer.setLayoutParams(layoutParams);
		} else {
			// Centres the description only when the scroll area is taller than its content; the
			// cast requires desc_container's params to be FrameLayout params.
			if (mContainer.getHeight() > mDescContainer.getHeight()) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDescContainer
						.getLayoutParams();
				layoutParams.gravity = Gravity.CENTER;
				mDescContainer.setLayoutParams(layoutParams);
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Returns this, so the listener can be chained onto the constructor; storing null turns clicks
	 * into no-ops.
	 */
	public CustomDialog setOnNegtiveClickListener(
			DialogInterface.OnClickListener listener) {
		mOnNegativeClickListener = listener;
		return this;
	}

	public CustomDialog setOnPositiveClickListener(
			DialogInterface.OnClickListener listener) {
		mOnPositiveClickListener = listener;
		return this;
	}
	/**
	 * Uses the TextView that onCreate binds, so this must be called only after the dialog has been
	 * created.
	 */
	public void setmContentDesc(String mContentDesc) {
		this.mContentDesc.setText(mContentDesc);
	}

}
