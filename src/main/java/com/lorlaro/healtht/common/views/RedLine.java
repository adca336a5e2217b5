/*
 * Plain holder of three sets of line endpoints (current, old and j) plus a type code, all public
 * and mutable; the five-argument constructor sets only the current endpoints and type, leaving the
 * rest at 0.
 */
package com.lorlaro.healtht.common.views;

public class RedLine {
	public float  startX;// 起始点坐标X 
	public float  startY;// 起始点坐标Y
	public float  stopX; // 终止点坐标X
	public float  stopY; // 终止点坐标Y
	
	public float  oldstartX;// 起始点坐标X 
	public float  oldstartY;// 起始点坐标Y
	public float  oldstopX; // 终止点坐标X
	public float  oldstopY; // 终止点坐标Y
	
	public float  jStartX;// 起始点坐标X
	public float  jStartY;// 起始点坐标Y
	public float  jStopX; // 终止点坐标X
	public float  jStopY; // 终止点坐标Y
	
	public int type;
	
	public RedLine(float startX, float startY, float stopX, float stopY,
			int type) {
		super();
		this.startX = startX;
		this.startY = startY;
		this.stopX = stopX;
		this.stopY = stopY;
		this.type = type;
	}
	public RedLine() {
		super();
	}
	
}
