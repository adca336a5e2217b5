/*
 * Callback that runs its work against an open SnappyDB handle and returns a typed result.
 */
package com.lorlaro.healtht.interfaces;

import com.snappydb.DB;
import com.snappydb.SnappydbException;

public  interface DBOperationsCallback<T> {
	public T doInSnappyDB(DB snappyDB) throws SnappydbException;
}
