package com.Melnorix.router.app.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Shows the hint of an empty field at sizeEmpty sp and typed text at sizeText sp, and reports
 * every change so the screen can re-check its buttons.
 */
public class FontSizeWatcher implements TextWatcher {

    public interface OnTextChangedCallback {
        void onChanged();
    }

    private final EditText editText;
    private final int sizeEmpty;
    private final int sizeText;
    private final OnTextChangedCallback callback;

    public FontSizeWatcher(EditText editText, int sizeEmpty, int sizeText, OnTextChangedCallback callback) {
        this.editText = editText;
        this.sizeEmpty = sizeEmpty;
        this.sizeText = sizeText;
        this.callback = callback;
        applySize(editText.getText());
    }

    private void applySize(CharSequence text) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.length() == 0 ? sizeEmpty : sizeText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        applySize(s);
        callback.onChanged();
    }
}
