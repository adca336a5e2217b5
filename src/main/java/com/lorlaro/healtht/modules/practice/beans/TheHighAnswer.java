/*
 * Adds the same two strings to BaseSingAnswer as SnippetAnswer does, mid_file and userwords, and
 * uses an identical parcel layout.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拓展题--高分模唱
 */
public class TheHighAnswer extends BaseSingAnswer implements Parcelable{
	public String mid_file;
	public String userwords;
	protected TheHighAnswer(Parcel in) {
		super(in);
		mid_file = in.readString();
		userwords = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the parent's fields first, then mid_file and userwords, matching the
		// constructor's read order so a parcel round trip restores every field.
		super.writeToParcel(dest, flags);
		dest.writeString(mid_file);
		dest.writeString(userwords);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TheHighAnswer> CREATOR = new Creator<TheHighAnswer>() {
		@Override
		public TheHighAnswer createFromParcel(Parcel in) {
			return new TheHighAnswer(in);
		}

		@Override
		public TheHighAnswer[] newArray(int size) {
			return new TheHighAnswer[size];
		}
	};
}
