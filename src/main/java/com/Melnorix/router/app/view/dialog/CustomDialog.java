/*
 * Shows a styled dialog whose strings come from resource ids: a title, then a message or a custom
 * view, an optional text field, and a row of one or two buttons. The constructor resolves the
 * strings and sets the layout. onCreate runs on first show, so any field it reads must be set
 * before then. It binds the content and creates the button row that forwards clicks to the
 * listeners. onShow toggles the keyboard when there is a text field, and onWindowFocusChanged
 * resizes or centers the content once real heights exist.
 */
package com.Melnorix.router.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.network.net.CommonKeyValue;

public class CustomDialog extends Dialog implements DialogInterface, DialogInterface.OnShowListener {

    private Context context;
    
    private String title;
    private CharSequence message;
    private boolean ellipsizeTitle;
    
    /**
     * onCreate builds a button row only for a count of 1 or 2; any other count leaves the button
     * area empty.
     */
    private int buttonCount;
    private String[] buttonTexts;
    private OnClickListener negativeListener;
    private OnClickListener positiveListener;
    
    /**
     * Compared against a color resource id, not a color value; only that id turns the title red.
     */
    private int titleColor;
    
    private boolean passwordMode; // use to hide the password in dialog.
    private boolean hasEditText = false;
    
    private CleanableEditText editText;
    
    private Button negativeButton;
    private Button positiveButton;
    
    private ScrollView scrollView;
    private LinearLayout descContainer;
    private LinearLayout buttonLayout;
    
    /**
     * Shown in the scroll area only when there is no message.
     */
    private View customView;
    private TextView descView;
    private TextView titleView;
    
    // fields to show an image with a hint in the dialog.
    private boolean showDefaultHint;
    private boolean showImage = false;
    private String imageHint;
    private Drawable imageDrawable;
    
    public CustomDialog(Context context, 
    		int title, 
    		int content, 
    		int[] buttonTextIds) {
    	// Same as the full constructor, with the text field hidden.
    	this(context, title, content, buttonTextIds, false);
    }

    public CustomDialog(Context context, 
    		int title, 
    		int content, 
    		int[] buttonTextIds, 
    		boolean hasEditText) {
        super(context, R.style.MyDialog);
        
        this.context = context;
        
        // The title is always resolved, so it must be a valid string id; an empty string hides the
        // title view later.
        this.title = context.getString(title);
        
        // Content 0 means no message, which lets a custom view or nothing fill the scroll area.
        if (content != 0) {
            this.message = context.getString(content);
        }
        
        // Order matters: with two buttons, index 0 labels the negative button and index 1 the
        // positive; with one button, index 0 labels the positive button.
        String[] buttonTexts = new String[buttonTextIds.length];
        for (int i = 0; i < buttonTextIds.length; i++) {
            buttonTexts[i] = context.getString(buttonTextIds[i]);
        }
        
        buttonCount = buttonTexts.length;
        this.buttonTexts = buttonTexts;
        
        this.hasEditText = hasEditText;
        
        // The layout is set here rather than in onCreate, so findViewById below can already find
        // the button container.
        this.setContentView(R.layout.layout_network_customdialog);
        
        this.setCancelable(true);
        
        // The dialog listens to its own show event so onShow can raise the keyboard.
        this.setOnShowListener(this);
        this.buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        
    }
    
    /**
     * Returns this so the setters can be chained; the listener is read at click time, so it may be
     * set after show.
     */
    public CustomDialog setNegativeListener(OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }
    
    public CustomDialog setPositiveListener(OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // In image mode the title view is left exactly as the layout defines it.
        if (!showImage) {
            titleView = (TextView) findViewById(R.id.dialog_title);
            if (!TextUtils.isEmpty(title)) {
                if (titleColor == R.color.reboot_red) {
                    titleView.setTextColor(Color.RED);
                }
                
                if (ellipsizeTitle) {
                    CharSequence newTitle = TextUtils.ellipsize(title, titleView.getPaint(),
                            AppUtils.dpToPx(context, 170f), TextUtils.TruncateAt.END);
                    titleView.setText(newTitle);
                } else {
                    titleView.setText(title);
                }
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        
        descView = (TextView) findViewById(R.id.dialog_desc);
        scrollView = (ScrollView) findViewById(R.id.container);
        descContainer = (LinearLayout) findViewById(R.id.desc_container);
        // Precedence is message first, then custom view; with neither, the whole scroll area is
        // hidden.
        if (!TextUtils.isEmpty(message)) {
            descView.setText(message);
        } else if (null != customView) {
            // Clears the layout's default children so the custom view is the only content.
            scrollView.removeAllViews();
            scrollView.addView(customView);
        } else {
            scrollView.setVisibility(View.GONE);
        }
        
        if (hasEditText) {
            // The field is looked up only in this branch; otherwise editText stays null, and
            // onShow relies on the same flag.
            editText = (CleanableEditText) findViewById(R.id.dialog_edit_text);
            editText.setVisibility(View.VISIBLE);
            
            // The hints are applied in sequence, so the last one that applies wins: image hint
            // over default hint over password hint.
            if (passwordMode) {
                editText.setHint(R.string.main_login_dialog_hint);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            
            if (showDefaultHint) {
                editText.setHint(R.string.hint_dialog);
            }
            if (showImage) {
                editText.setHint(imageHint);
                ImageView imageView = (ImageView) findViewById(R.id.dialog_image);
                imageView.setImageDrawable(imageDrawable);
            }
            
        }
        // Two buttons: the row is inflated without a parent, then added with full width and
        // wrapped height.
        if (buttonCount == 2) {
            LinearLayout buttonRowTwo 
            = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.layout_network_customdialog_two_button, null);
            ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            negativeButton = (Button) buttonRowTwo.findViewById(R.id.dialog_negative);
            positiveButton = (Button) buttonRowTwo.findViewById(R.id.dialog_positive);
            
            /**
             * hide the positive button when the cloud icon preference is set
             * */
            String cloudOnline 
            = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon);
            // Any non-empty stored value for this preference hides the positive button, leaving
            // only the negative one visible.
            if (!TextUtils.isEmpty(cloudOnline)) {
                positiveButton.setVisibility(View.GONE);
            } else {
                positiveButton.setVisibility(View.VISIBLE);
            }
            
            buttonLayout.addView(buttonRowTwo, buttonLayoutParams);
            
            negativeButton.setText(buttonTexts[0]);
            // A click only calls the listener; nothing here dismisses the dialog, so the listener
            // must do that itself.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != negativeListener) {
                        negativeListener.onClick(CustomDialog.this, BUTTON_NEGATIVE);
                    }
                }
            });
            
            positiveButton.setText(buttonTexts[1]);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if (null != positiveListener) {
                        positiveListener.onClick(CustomDialog.this, BUTTON_POSITIVE);
                    }
                    
                }
            });
            
        } else if (buttonCount == 1) {
            
            // One button: only the positive button is set up, so negativeButton stays null in this
            // mode.
            LinearLayout buttonRowOne 
            = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.layout_network_customdialog_one_button, null);
            ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonLayout.addView(buttonRowOne, buttonLayoutParams);
            positiveButton = (Button) buttonRowOne.findViewById(R.id.dialog_positive);
            positiveButton.setText(buttonTexts[0]);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != positiveListener) {
                        positiveListener.onClick(CustomDialog.this, BUTTON_POSITIVE);
                    }
                }
            });
        }
    }
    
    @Override
    public void onShow(DialogInterface dialog) {
        if (hasEditText) {
            // Posting defers the keyboard toggle until the text field's view is processed, after
            // the window is shown.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    AppUtils.toggleKeyboard(context);
                }
            });
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Heights are known only after layout, which is why this runs on focus change. The scroll
        // area is set to exactly the custom view's height.
        if (null != customView) {
            ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
            lp.height = customView.getHeight();
            scrollView.setLayoutParams(lp);
        } else {
            // A short description inside a taller scroll area is centered instead of sitting at
            // the top.
            if (scrollView.getHeight() > descContainer.getHeight()) {
                FrameLayout.LayoutParams containerLp 
                = (FrameLayout.LayoutParams) descContainer.getLayoutParams();
                containerLp.gravity = Gravity.CENTER;
                descContainer.setLayoutParams(containerLp);
            }
        }
        
        // Runs after the layout changes, so the base handling sees the adjusted views.
        super.onWindowFocusChanged(hasFocus);
    }
}
