/*
 * Holds one fill-in entry's text and whether it is right; both fields are public and are also
 * reachable through getters and setters.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class UserFillInBean {
	public String textEd;

	public String getTextEd() {
		return textEd;
	}

	public void setTextEd(String textEd) {
		this.textEd = textEd;
	}

	public boolean isRight;

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean right) {
		isRight = right;
	}
}
