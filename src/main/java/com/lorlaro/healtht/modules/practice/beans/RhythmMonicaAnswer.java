/*
 * Has the same fields and parcel layout as RhythmAnswer, a BaseSingAnswer plus rhythm_file and bpm
 * strings, but is a separate Parcelable type with its own CREATOR.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class RhythmMonicaAnswer extends BaseSingAnswer implements Parcelable{
	public String rhythm_file;
	public String bpm;
	protected RhythmMonicaAnswer(Parcel in) {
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
		// Must match the constructor's reads field for field; reordering only one side would load
		// rhythm_file into bpm and the reverse.
		super.writeToParcel(dest, flags);
		dest.writeString(rhythm_file);
		dest.writeString(bpm);
	}

	public static final Creator<RhythmMonicaAnswer> CREATOR = new Creator<RhythmMonicaAnswer>() {
		@Override
		public RhythmMonicaAnswer createFromParcel(Parcel in) {
			return new RhythmMonicaAnswer(in);
		}

		@Override
		public RhythmMonicaAnswer[] newArray(int size) {
			return new RhythmMonicaAnswer[size];
		}
	};
}
