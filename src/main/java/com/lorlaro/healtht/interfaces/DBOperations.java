/*
 * Contract for keeping BaseBean objects in SnappyDB: insert, update and delete one bean, query one
 * bean or a list matching a condition bean, and store a whole list. Every operation, close
 * included, may throw SnappydbException.
 */
package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.base.BaseBean;
import com.snappydb.SnappydbException;

import java.util.List;

public interface DBOperations {

	public <T extends BaseBean> void insert(T bean) throws SnappydbException;

	public <T extends BaseBean>  List<T> queryListByCondition(T condition, Class<T> classT) throws SnappydbException;

	public <T extends BaseBean> void delete(T bean) throws SnappydbException;

	public <T extends BaseBean> void update(T bean) throws SnappydbException;

	/**
	 * Stores the whole list under one key chosen by the caller, not a key taken from each bean.
	 */
	public <T extends BaseBean> void insertArray(String key, List<T> list) throws SnappydbException;

	public <T extends BaseBean> T query(T queryBean, Class<T> classT) throws SnappydbException;

	public <T extends BaseBean> void close() throws SnappydbException;

}
