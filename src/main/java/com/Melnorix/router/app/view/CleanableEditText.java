/*
 * An EditText that uses the right-hand compound drawable from its layout as a clear button. The
 * button shows only while the field has focus and holds text, and tapping that area empties the
 * text. A focus listener and a text watcher both recompute whether it shows, and the hasFocus
 * field they share also gates the tap.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class CleanableEditText extends EditText {

    /**
     * Kept apart so the icon can be put back after setCompoundDrawables removes it. The layout
     * must supply a right drawable, because onTouchEvent reads its width.
     */
    private Drawable clearDrawable;
    private boolean hasFocus;

    public CleanableEditText(Context context) {
        super(context);
        initView();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        clearDrawable = getCompoundDrawables()[2];//右边X
        setOnFocusChangeListener(new ClearFocusListener());
        addTextChangedListener(new ClearTextWatcher());
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A tap counts only past width minus right padding minus icon width; for width
                // 600, padding 20 and icon 48 that means x over 532. The event still goes on to
                // super afterwards.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) && hasFocus;
                if (touchable) {
                    this.setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    protected void setClearDrawableVisible(boolean visible) {
        Drawable rightDrawable = null;
        if (visible) rightDrawable = clearDrawable;
        // The left, top and bottom drawables are kept, and only the right slot switches between
        // clearDrawable and null.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]
        );
    }

    private class ClearTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button shows only while there is at least one character and the field is
            // focused.
            boolean visible = CleanableEditText.this.getText().toString().length() >= 1 && hasFocus;
            setClearDrawableVisible(visible);
        }
    }

    private class ClearFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            CleanableEditText.this.hasFocus = hasFocus;
            // The icon shows while focused and text is present, and is hidden once focus
            // leaves, matching the text watcher.
            if (hasFocus) {
                boolean visible = !(CleanableEditText.this.getText().toString().length() < 1);
                setClearDrawableVisible(visible);
            } else {
                boolean visible = false;
                setClearDrawableVisible(visible);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Every setText moves the cursor to the end, including the empty text set by a tap on the
        // icon.
        setSelection(this.getText().toString().length());
    }
}
