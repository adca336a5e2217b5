/*
 * Pairs a question type code with a map of answers whose values follow the coding given in the
 * field comment.
 */
package com.lorlaro.healtht.modules.practice.beans;

import java.util.HashMap;

/**答题卡
 *
 *
 */
public class ScantronBean {
	public int question_type;
	/*说明：
	判断题：1正确 2错误
	选择题：A:1 B:2 C:3 D:4*/
	public HashMap<Integer,Integer> hashMap;

	/**
	 * Keeps a reference to the given map itself rather than a copy.
	 */
	public ScantronBean(int question_type, HashMap<Integer, Integer> hashMap) {
		this.question_type = question_type;
		this.hashMap = hashMap;
	}

	public ScantronBean() {
	}

	@Override
	public String toString() {
		return "ScantronBean{" +
				"question_type=" + question_type +
				", hashMap=" + hashMap +
				'}';
	}
}
