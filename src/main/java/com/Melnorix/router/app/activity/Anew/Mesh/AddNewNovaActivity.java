/*
 * Shows the add-device screen in one of two variants chosen by the ISMESH extra, each with its own
 * title and tip text. The help phrase inside the tip is made into a clickable, underlined blue
 * link. Tapping it opens a full-screen popup with a router label picture that closes through its
 * close icon. The back arrow finishes the activity.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;

public class AddNewNovaActivity extends BaseActivity {
    private String routerSsid = "";
    private String tipText = "";
    private String helpText = "";
    private int spanStart = 0;
    private int spanEnd = 0;
    private int spanFlag = 0;
    private SpannableString tipSpan;
    /**
     * Set from the ISMESH intent extra; false when the extra is absent.
     */
    private boolean isMesh;

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.router_tip_layout)
    LinearLayout routerTipLayout;
    @Bind(R.id.iv_connect_help)
    ImageView ivConnectHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_new_nova);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void initView() {

    }

    private void setupViews() {
        tvBarMenu.setVisibility(View.GONE);
        routerSsid = AppUtils.getCurrentLanguage();
        isMesh = getIntent().getBooleanExtra("ISMESH", false);
        helpText = getResources().getString(R.string.no_connect_tips2_click);


        // The mesh variant hides the router tip layout with INVISIBLE, which keeps its space, and
        // uses mesh_add_tip2; otherwise the layout is shown with mesh_add_tip3.
        if (isMesh) {
            tvTitleName.setText(R.string.add_nova);
            routerTipLayout.setVisibility(View.INVISIBLE);
            tipText = getResources().getString(R.string.mesh_add_tip2);

            tipSpan = new SpannableString(tipText);
            // The link covers the first occurrence of the help phrase, so the tip text must
            // contain it; if the phrase starts at index 10 and has 6 characters, the span runs
            // from 10 to 16, end exclusive.
            spanStart = tipText.indexOf(helpText);
            spanEnd = spanStart + helpText.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            tipSpan.setSpan(new HelpLinkSpan(this),spanStart,spanEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            tvTitleName.setText(R.string.mesh_add_title);
            routerTipLayout.setVisibility(View.VISIBLE);
            tipText = getResources().getString(R.string.mesh_add_tip3);


            tipSpan = new SpannableString(tipText);
            spanStart = tipText.indexOf(helpText);
            spanEnd = spanStart + helpText.length();
            tipSpan.setSpan(new HelpLinkSpan(this),spanStart,spanEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvTips.setText(tipSpan);
        // LinkMovementMethod routes taps on the TextView to the span's onClick.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        // Color 0 is fully transparent, so tapping the link does not flash a highlight.
        tvTips.setHighlightColor(0);
    }

    @OnClick({R.id.iv_gray_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
        }
    }

    /**
     * Builds a new popup on each tap; it covers the whole window, is not dismissed by outside
     * touches, and closes through the support_close icon.
     */
    private void showLabelPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ms_pop_lable_layout, null);
        ImageView ivLable = (ImageView) contentView.findViewById(R.id.iv_lable);
        ImageView ivSupportClose = (ImageView) contentView.findViewById(R.id.support_close);
        ivLable.setImageResource(R.mipmap.ic_router_lable);
        PopupWindow lablePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lablePopup.setBackgroundDrawable(new BitmapDrawable());
        lablePopup.setOutsideTouchable(false);
        lablePopup.setAnimationStyle(R.style.mesh_pop_anime);
        ivSupportClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lablePopup.dismiss();
            }
        });
        // Anchored to the decor view and centered, with no offset.
        lablePopup.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);

    }

    /**
     * Link span for the help phrase: a tap opens the label popup, and drawing keeps the default
     * link style but forces the text_blue color and an underline.
     */
    class HelpLinkSpan extends ClickableSpan {
        private Context context;
        public HelpLinkSpan(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            showLabelPopup();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.text_blue));
            ds.setUnderlineText(true);
        }
    }
}
