package com.lorlaro.healtht.utils;

/**
 * Home键监听（答题页只保留了字段，没有注册）
 */
public class HomeWatcherUtil {
}
