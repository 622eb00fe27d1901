/*
 * An EditText that switches between masked and plain password text when its right-hand eye icon is
 * tapped, swapping the open and closed eye icons. The icon bounds are read once from the layout's
 * right drawable and reused for every icon swapped in. Styled attributes set the starting state
 * and whether the eye shows with no text. Otherwise a text watcher shows the eye only while there
 * is text.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.Melnorix.router.app.R;

public class DisplayPasswordEditText extends EditText {

    private Drawable endDrawable;
    private Rect drawableBounds;
    private Drawable[] compoundDrawables;
    /**
     * After initAttributes flips it, true means the text is currently shown in plain form, so the
     * next tap masks it.
     */
    private boolean passwordHidden = false;
    private boolean hasText;
    private boolean alwaysShowEye = false;

    public DisplayPasswordEditText(Context context) {
        super(context);
        initDrawables();
    }

    public DisplayPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables();
        initAttributes(context, attrs);
    }

    public DisplayPasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables();
        initAttributes(context, attrs);
    }

    private void initDrawables() {
        compoundDrawables = this.getCompoundDrawables();
        endDrawable = compoundDrawables[2];
        // The layout must give a right drawable, and its bounds size every icon set later.
        drawableBounds = endDrawable.getBounds();
        addTextChangedListener(new PasswordTextWatcher());
        // alwaysShowEye is still false here because initAttributes runs afterwards, so the icon
        // starts hidden until initAttributes sets it for the starting state.
        setClearDrawableVisible(alwaysShowEye);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DisplayPasswordEditText);
        // With no attributes set, the text starts masked and the eye shows only when there is
        // text.
        passwordHidden = typedArray.getBoolean(R.styleable.DisplayPasswordEditText_passwordHidden, true);
        alwaysShowEye = typedArray.getBoolean(R.styleable.DisplayPasswordEditText_showEyeAlways, false);
        typedArray.recycle();
        // A plain start shows the open eye. A masked start shows the closed eye only with
        // showEyeAlways, and otherwise no icon until text arrives.
        if (!passwordHidden) {
            this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_display_edit_open);
            drawable.setBounds(drawableBounds);
            // This icon is not stored in compoundDrawables, so until the first tap
            // setClearDrawableVisible puts back the layout's own drawable.
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                    drawable, compoundDrawables[3]);
        } else {
            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
            Drawable drawable = null;
            if (alwaysShowEye){
                drawable = getResources().getDrawable(R.mipmap.ic_edit_display_eye_off);
                drawable.setBounds(drawableBounds);
            }

            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                    drawable, compoundDrawables[3]);
        }
        // Trace: passwordHidden true masks the text and then becomes false, so the first tap takes
        // the plain-text branch.
        passwordHidden = !passwordHidden;
        this.postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is computed for every action, and any touch in the icon area is consumed below, so
        // it never reaches the EditText's own touch handling.
        boolean touchable = event.getX() > (getWidth()
                - getPaddingRight() - endDrawable.getIntrinsicWidth());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // With no text and alwaysShowEye off the icon is hidden, so taps in that area do
                // nothing.
                if ((hasText || alwaysShowEye) && touchable) {
                    if (!passwordHidden) {
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_display_edit_open);
                        // Storing the new icon lets setClearDrawableVisible restore the current
                        // eye after the text is cleared and typed again.
                        compoundDrawables[2] = drawable;
                        compoundDrawables[2].setBounds(drawableBounds);
                        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                                drawable, compoundDrawables[3]);
                        // Puts the cursor back at the end after the transformation method changes.
                        DisplayPasswordEditText.this.
                                setSelection(DisplayPasswordEditText.this.getText().toString().length());
                    } else {
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_edit_display_eye_off);
                        compoundDrawables[2] = drawable;
                        compoundDrawables[2].setBounds(drawableBounds);
                        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                                drawable, compoundDrawables[3]);
                        DisplayPasswordEditText.this.
                                setSelection(DisplayPasswordEditText.this.getText().toString().length());
                    }
                    passwordHidden = !passwordHidden;
                    DisplayPasswordEditText.this.postInvalidate();
                }
                break;
        }
        return touchable ? true : super.onTouchEvent(event);
    }

    protected void setClearDrawableVisible(boolean visible) {
        Drawable rightDrawable = null;
        if (visible) rightDrawable = compoundDrawables[2];
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]
        );
    }

    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // hasText also gates toggling in onTouchEvent. With alwaysShowEye set, the icon is
            // left as it is.
            hasText = (DisplayPasswordEditText.this.getText().toString().length() >= 1);
            if (!alwaysShowEye) {
                setClearDrawableVisible(hasText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
