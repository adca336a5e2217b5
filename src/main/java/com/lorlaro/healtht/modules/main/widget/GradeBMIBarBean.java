/*
 * Holds one grade's bar in a grade BMI chart: normal and abnormal counts with their total, a color
 * for each, and each share as text.
 */
package com.lorlaro.healtht.modules.main.widget;

/**
 * 年级BMI柱状图的统计信息
 */
public class GradeBMIBarBean{
		//标签
		public String grade;
		//正常人数
		public int normal_num;
		//异常人数
		public int unormal_num;
		//正常和异常人数总和
		public int totle_num;
		//正常人数标签和占的比例百分比的颜色
		public int normal_color;
		//异常人数标签和占的比例百分比的颜色
		public int unormal_color;
		//正常比例百分比
		public String normal_rate;
		//异常比例百分比
		public String unormal_rate;
		/**
		 * Stores every value as given; totle_num and the rates are not derived from the counts
		 * here.
		 */
		public GradeBMIBarBean(String grade,int normal_num,int unormal_num,int totle_num,
							   int normal_color,int unormal_color,String normal_rate,String unormal_rate){
			this.grade=grade;this.normal_num=normal_num;this.unormal_num=unormal_num;this.totle_num=totle_num;
			this.normal_color=normal_color;this.unormal_color=unormal_color;
			this.normal_rate=normal_rate;this.unormal_rate=unormal_rate;
		}
	}
