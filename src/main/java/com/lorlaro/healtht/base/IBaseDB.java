/*
 * Declares storage operations on BaseBean subtypes: query, insert, delete and update of one bean,
 * a list query by a bean condition, a keyed list insert and close, all able to throw
 * SnappydbException.
 */
package com.lorlaro.healtht.base;

import com.snappydb.SnappydbException;

import java.util.List;

/**
 * 用于数据库操作接口
 */
public interface IBaseDB<T extends BaseBean> {

    T query(T t) throws SnappydbException;

    void insert(T t) throws SnappydbException;

    void delete(T t) throws SnappydbException;

    void update(T t) throws SnappydbException;

    List<T> queryListByCondition(T t) throws SnappydbException;

    void insertArray(String key, List<T> array) throws SnappydbException;

    void close() throws SnappydbException;

}
