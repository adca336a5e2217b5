/*
 * Implements every TextWatcher callback as an empty method, so a subclass overrides only the
 * callbacks it needs.
 */
package com.lorlaro.healtht.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需重写用到的回调的TextWatcher
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
