/*
 * Shows a configurable screen with a back button, a title, a tip text, an icon and a save action.
 * Callers set values through chainable setters, which store them in fields and also push them to
 * the views if these are already bound. onActivityCreated then copies the stored values into the
 * views, so values set before the view exists still show. The back button hands off to the host
 * activity's back handling.
 */
package com.Melnorix.router.app.activity.Anew.ToolBoxUpFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;

public class ToolBoxUpFragment extends BaseFragment {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_toolbox_up_icon)
    ImageView idToolboxUpIcon;
    @Bind(R.id.id_toolbox_up_tips_text)
    TextView idToolboxUpTipsText;
    @Bind(R.id.id_toolbox_up)
    LinearLayout idToolboxUp;

    /**
     * Zero means no colour was chosen, and the layout's own background is kept.
     */
    int backgroundColor;
    String title;
    String tipsText;
    int iconResource;
    View.OnClickListener saveListener;

    /**
     * The null check lets this run before the views are bound; the stored value is applied later
     * in onActivityCreated.
     */
    public ToolBoxUpFragment setIconResource(int iconResource) {
        this.iconResource = iconResource;
        if (idToolboxUpIcon != null) {
            idToolboxUpIcon.setImageResource(iconResource);
        }
        return this;
    }

    public ToolBoxUpFragment setSaveListener(View.OnClickListener saveListener) {
        this.saveListener = saveListener;
        if (tvSave != null) {
            tvSave.setOnClickListener(saveListener);
        }
        return this;
    }

    public ToolBoxUpFragment setTitle(String title) {
        this.title = title;
        if (headerTitle != null) {
            headerTitle.setText(title);
        }
        return this;
    }

    /**
     * Unlike the other setters, this touches tvSave without a null check, so it may only be called
     * while the views are bound.
     */
    public void setSaveEnabled(boolean enable) {
        tvSave.setEnabled(enable);
    }

    public ToolBoxUpFragment setTipsText(String tipsText) {
        this.tipsText = tipsText;
        if (idToolboxUpTipsText != null) {
            idToolboxUpTipsText.setText(tipsText);
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_toolbox_up_view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnBack.setOnClickListener(v -> getActivity().onBackPressed());
        // Stored values are applied again here even if the setters already pushed them, so either
        // call order ends with the latest value shown.
        headerTitle.setText(title);
        idToolboxUpTipsText.setText(tipsText);
        // The colour is applied only when it is nonzero. For example, 0xFFFF0000 sets a red
        // background, while 0 leaves the layout colour in place.
        if (backgroundColor != 0) {
            idToolboxUp.setBackgroundColor(backgroundColor);
        }
        idToolboxUpIcon.setImageResource(iconResource);
        tvSave.setOnClickListener(saveListener);
    }
}
