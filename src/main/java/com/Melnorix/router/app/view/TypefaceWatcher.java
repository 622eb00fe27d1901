package com.Melnorix.router.app.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a password field in the default typeface; a password input type would switch it to
 * monospace.
 */
public class TypefaceWatcher implements TextWatcher {

    private final EditText editText;

    public TypefaceWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.getTypeface() != Typeface.DEFAULT) {
            editText.setTypeface(Typeface.DEFAULT);
        }
    }
}
