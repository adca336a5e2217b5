/*
 * Records a time value with a tag, plus optional start and end times.
 */
package com.lorlaro.healtht.modules.practice.beans;

/**用来记录每道题的答题时间
 *
 *
 */
public class TimeBean {
	public int time;
	public int tag;
	public int startTime;
	public int endTime;

	/**
	 * Leaves startTime and endTime at 0.
	 */
	public TimeBean(int time, int tag) {
		this.time = time;
		this.tag = tag;
	}

	public TimeBean(int time, int tag, int startTime, int endTime) {
		this.time = time;
		this.tag = tag;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public TimeBean() {
	}

	@Override
	public String toString() {
		return "TimeBean{" +
				"time=" + time +
				", tag=" + tag +
				", startTime=" + startTime +
				'}';
	}
}
