/*
 * Plain holder of string fields identifying a student and a result; each field starts as null.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class WrongAnswerStudentBean {

	public String room_id;
	public String year;
	public String student_no;
	public String name;
	public String year_grade;
	public String classname;
	public String result_id;
}
