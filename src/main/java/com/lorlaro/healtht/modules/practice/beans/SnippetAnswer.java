/*
 * Extends BaseSingAnswer with mid_file and userwords strings and is rebuilt from a Parcel through
 * its CREATOR.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 演唱片段结果类
 */
public class SnippetAnswer extends BaseSingAnswer implements Parcelable {
	public String mid_file;
	public String userwords;
	/**
	 * Parent fields come first through super, then mid_file and userwords, which is exactly the
	 * order writeToParcel uses, so the two must change together.
	 */
	protected SnippetAnswer(Parcel in) {
		super(in);
		mid_file = in.readString();
		userwords = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mid_file);
		dest.writeString(userwords);
	}

	public static final Creator<SnippetAnswer> CREATOR = new Creator<SnippetAnswer>() {
		@Override
		public SnippetAnswer createFromParcel(Parcel in) {
			return new SnippetAnswer(in);
		}

		@Override
		public SnippetAnswer[] newArray(int size) {
			return new SnippetAnswer[size];
		}
	};
}
