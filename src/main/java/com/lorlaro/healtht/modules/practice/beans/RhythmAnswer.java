/*
 * A BaseSingAnswer that also carries a rhythm_file string and a bpm string, and is passed between
 * Android components as a Parcelable.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class RhythmAnswer extends BaseSingAnswer implements Parcelable{
	public String rhythm_file;
	public String bpm;
	/**
	 * Reads in the same order writeToParcel writes: the parent's fields through super, then
	 * rhythm_file, then bpm.
	 */
	protected RhythmAnswer(Parcel in) {
		super(in);
		rhythm_file = in.readString();
		bpm = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(rhythm_file);
		dest.writeString(bpm);
	}

	public static final Creator<RhythmAnswer> CREATOR = new Creator<RhythmAnswer>() {
		@Override
		public RhythmAnswer createFromParcel(Parcel in) {
			return new RhythmAnswer(in);
		}

		@Override
		public RhythmAnswer[] newArray(int size) {
			return new RhythmAnswer[size];
		}
	};
}
