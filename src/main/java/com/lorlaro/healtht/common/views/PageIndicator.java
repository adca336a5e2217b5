/*
 * Defines a ViewPager indicator that also hears page changes: it binds with an optional start
 * page, jumps to a page, forwards changes to another listener and refreshes on data changes.
 */
package com.lorlaro.healtht.common.views;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * 绑定viewpage
	 * 
	 * @param view
	 */
	public void setViewPager(ViewPager view);

	/**
	 * 绑定viewpage
	 * 
	 * @param view
	 * @param initialPosition
	 */
	public void setViewPager(ViewPager view, int initialPosition);

	/**
	 * 设置当前页面
	 */
	public void setCurrentItem(int item);

	/**
	 * 设置页面数据改变事件
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * 通知数据被改变
	 */
	public void notifyDataSetChanged();
}
