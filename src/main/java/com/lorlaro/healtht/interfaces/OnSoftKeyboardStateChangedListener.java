/*
 * Callback reporting whether the soft keyboard is shown, plus its height.
 */
package com.lorlaro.healtht.interfaces;

public interface OnSoftKeyboardStateChangedListener {
	public void OnSoftKeyboardStateChanged(boolean shown, int keyboardHeight);
}
