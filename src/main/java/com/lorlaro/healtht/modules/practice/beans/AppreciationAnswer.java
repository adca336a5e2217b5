/*
 * Answer type that adds no fields; its Parcel constructor only passes the parcel on to BaseAnswer.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;

public class AppreciationAnswer extends BaseAnswer {

    protected AppreciationAnswer(Parcel in) {
        super(in);
    }
}
