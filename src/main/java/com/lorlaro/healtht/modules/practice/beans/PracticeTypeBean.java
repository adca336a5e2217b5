/*
 * Plain data holder for one practice set's listing: a name, a question count and three integer
 * indices for grade, type and term, with a toString that prints all five.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class PracticeTypeBean {

	/**
	 * name : 10月份选择题集锦一
	 * count : 20
	 * gradeIndex : 1
	 * typeIndex : 1
	 * termIndex : 1
	 */

	public String name = "";
	public int count;
	public int gradeIndex;
	public int typeIndex;
	public int termIndex;

	/**
	 * Leaves name as the empty string and count and the three indices at 0.
	 */
	public PracticeTypeBean() {
	}

	public PracticeTypeBean(String name, int count, int gradeIndex, int typeIndex, int termIndex) {
		this.name = name;
		this.count = count;
		this.gradeIndex = gradeIndex;
		this.typeIndex = typeIndex;
		this.termIndex = termIndex;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PracticeTypeBean{");
		sb.append("name='").append(name).append('\'');
		sb.append(", count=").append(count);
		sb.append(", gradeIndex=").append(gradeIndex);
		sb.append(", typeIndex=").append(typeIndex);
		sb.append(", termIndex=").append(termIndex);
		sb.append('}');
		return sb.toString();
	}
}
