/*
 * Builds a DBTemplate from the given context during construction and keeps both for subclasses. A
 * SnappydbException from that setup reaches the subclass constructor.
 */
package com.lorlaro.healtht.base;

import android.content.Context;

import com.lorlaro.healtht.common.db.DBTemplate;
import com.snappydb.SnappydbException;

public abstract class BaseDB {

    protected Context mContext;
    protected DBTemplate template;

    protected BaseDB(Context context) throws SnappydbException {
        mContext = context;
        template = new DBTemplate(context);
    }
}
