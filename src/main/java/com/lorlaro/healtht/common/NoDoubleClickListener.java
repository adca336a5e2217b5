package com.lorlaro.healtht.common;

import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;

/**
 * 防重复点击：1秒内的第二次点击不处理，子类实现 onNoDoubleClick
 */
public abstract class NoDoubleClickListener extends OnDoubleClickListener {
}
