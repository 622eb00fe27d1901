/*
 * EditText that switches its text between masked and plain when a finger lifts over the right-side
 * compound drawable, and swaps that drawable between an open-eye and an eye-off icon. init
 * captures the right drawable and its bounds during construction. applyAttributes sets the
 * starting state from XML, and onTouchEvent flips the state on each tap. The passwordHidden flag
 * holds the action the next tap will take, not the current display, so each toggle ends by
 * inverting it. A text watcher keeps hasText in step with whether the field has any text.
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

/**
 * 设置密码显示隐藏按钮
 */

public class GuideDisplayPasswordEditText extends EditText{
    // 下次切换时是否隐藏密码
    private boolean passwordHidden = false;

    /**
     * Right drawable captured in init; only its intrinsic width is read, to size the tap zone,
     * even after the shown icon has been swapped.
     */
    private Drawable eyeDrawable ;
    /**
     * Bounds of the original right drawable, given to every replacement icon so each swap keeps
     * the same size and position.
     */
    private Rect iconBounds;
    /**
     * Snapshot of the four compound drawables (left, top, right, bottom) taken in init;
     * onTouchEvent replaces index 2 with the current eye icon, and setClearDrawableVisible
     * reapplies it.
     */
    private Drawable[] compoundDrawables;
    /**
     * Read from the showEyeAlways attribute, false when the attribute is absent.
     */
    private boolean alwaysShowEye = false;
    private boolean hasText ;

    public GuideDisplayPasswordEditText(Context context){
        super(context);
        init();
    }

    public GuideDisplayPasswordEditText(Context context , AttributeSet attrs){
        super(context , attrs);
        init();
        applyAttributes(context , attrs);
    }

    public GuideDisplayPasswordEditText(Context context , AttributeSet attrs , int defStyleAttr){
        super(context , attrs , defStyleAttr);
        init();
        applyAttributes(context,attrs);
    }

    /**
     * Runs after the super constructor has applied the XML attributes, and reads the bounds of the
     * right compound drawable, so one must already be set at this point.
     */
    private void init() {
        // 获取EditText四个方向的Drawable
        compoundDrawables = getCompoundDrawables();

        // 取右侧图标及其Bounds
        eyeDrawable = compoundDrawables[2];
        iconBounds = eyeDrawable.getBounds();

        // 添加对输入文本变化的监听
        addTextChangedListener(new PasswordTextWatcher());

        setClearDrawableVisible(true);
    }

    private void applyAttributes(Context context , AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.DisplayPasswordEditText);

        // Defaults to true, so a field without this attribute starts masked.
        passwordHidden   = typedArray.getBoolean(R.styleable.DisplayPasswordEditText_passwordHidden,true);

        alwaysShowEye = typedArray.getBoolean(R.styleable.DisplayPasswordEditText_showEyeAlways,false);
        typedArray.recycle();

        if (!passwordHidden){
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Drawable rightIcon = getResources().getDrawable(R.mipmap.ic_display_edit_open);
            // 设置Bounds，否则EditText中图标不显示
            rightIcon.setBounds(iconBounds);
            setCompoundDrawables(compoundDrawables[0] , compoundDrawables[1] , rightIcon , compoundDrawables[3]);
        }else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            Drawable rightIcon = getResources().getDrawable(R.mipmap.ic_edit_display_eye_off);
            rightIcon.setBounds(iconBounds);
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], rightIcon, compoundDrawables[3]);
        }
        // Inverted so the flag names what the next tap will do: an attribute of true masks the
        // text here and leaves the flag false, so the first tap reveals the text.
        passwordHidden = !passwordHidden;
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        boolean touchable = false;
        // The tap zone is a strip as wide as the icon, just inside the right padding; e.g. width
        // 600, padding 20 and a 48px icon accept any x above 532.
        if (event.getX() > getWidth() - getPaddingRight() - eyeDrawable.getIntrinsicWidth()){
            touchable = true;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                if (!hasText){

                }
                if (touchable){
                    if (!passwordHidden){
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Drawable rightIcon = getResources().getDrawable(R.mipmap.ic_display_edit_open);
                        compoundDrawables[2] = rightIcon;
                        rightIcon.setBounds(iconBounds);
                        setCompoundDrawables(compoundDrawables[0],compoundDrawables[1],rightIcon ,compoundDrawables[3]);
                        // Places the cursor after the last character once the display has been
                        // swapped.
                        setSelection(getText().toString().length());
                    }else {
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Drawable rightIcon = getResources().getDrawable(R.mipmap.ic_edit_display_eye_off);
                        compoundDrawables[2] =rightIcon;
                        rightIcon.setBounds(iconBounds);
                        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], rightIcon, compoundDrawables[3]);
                        setSelection(getText().toString().length());
                    }
                    passwordHidden = !passwordHidden;
                    postInvalidate();
                }
                break;
            default:break;
        }
        // Touches inside the icon zone are consumed for every action and never reach the EditText
        // handling; touches elsewhere get normal text editing behaviour.
        return touchable ? true : super.onTouchEvent(event);
    }

    /**
     * Shows or removes the right drawable saved in compoundDrawables[2], and keeps the current
     * left, top and bottom drawables.
     */
    protected void setClearDrawableVisible(boolean isVisible) {
        Drawable right = isVisible ? compoundDrawables[2] : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,getCompoundDrawables()[3]);
    }

    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the outer EditText's text rather than s; hasText is true whenever at least one
            // character is present.
            hasText = getText().toString().length() >=1 ? true : false;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
