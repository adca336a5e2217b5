/*
 * Integer codes and display labels for question kinds, grouped into general choice, judge and
 * ligature questions, e-book activities, singing, painting and rhythm. A code is unique only
 * within its group, not across the class, so the same number names different kinds depending on
 * which group a caller compares against.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class PracticeTypeConstants {
	//单选
	public final static int SINGLE = 1;//单选
	public final static String SINGLE_STR = "单选题";//单选
	//多选
	public final static int MULTI = 2;//多选
	public final static String MULTI_STR = "多选题";//多选
	//判断
	public final static int JUDGE = 10;//判断
	public final static String JUDGE_STR = "判断题";//判断
	//连线
	public final static int LIGATURE = 11;//连线
	public final static String LIGATURE_STR = "连线题";//连线
	/**
	 * The e-book codes reuse numbers from the general group: E_BOOK_SING is 1 like SINGLE,
	 * E_BOOK_SING_RTH is 2 like MULTI, and E_BOOK_ENJOY is 3 like SNIPPET.
	 */
	public final static int E_BOOK_SING = 1;//演唱
	public final static String E_BOOK_SING_STR = "演唱";//演唱
	public final static int E_BOOK_ENJOY = 3;//欣赏
	public final static String E_BOOK_ENJOY_STR = "欣赏";//欣赏
	public final static int E_BOOK_SING_RTH = 2;//演奏
	public final static String E_BOOK_SING_RTH_STR = "演奏";//演奏
	//演唱题
	public final static int SNIPPET = 3;//演唱题
	public final static String SNIPPET_STR = "演唱题";//演唱题
	public final static int THE_HIGH_MOCHANG = 4;//高分模唱
	public final static String THE_HIGH_MOCHANG_STR = "演唱题";//高分模唱
	public final static int COOPERATION_SING = 5;//二重唱
	public final static String COOPERATION_SING_STR = "演唱题";//二重唱
	public final static int ACCOMPANIMENT = 7;//伴奏
	public final static String ACCOMPANIMENT_STR = "演唱题";//伴奏
	public final static int DUO = 6;//合唱
	public final static String DUO_STR = "演唱题";//合唱
	public final static String SING_STR = "演唱题";//演唱
	//画画题
	public final static int PAINTING_SINGLE = 1;//单选
	public final static String PAINTING_SINGLE_STR = "单选题";
	public final static int PAINTING_MULTI = 2;//多选
	public final static String PAINTING_MULTI_STR = "多选题";
	public final static int PAINTING_JUDGE = 3;//判断
	public final static String PAINTING_JUDGE_STR = "判断题";
	public final static int PAINTING_LIGATURE = 4;//连线
	public final static String PAINTING_LIGATURE_STR = "连线题";
	public final static int PAINTING_EXPRESSION = 5;//表现
	public final static String PAINTING_EXPRESSION_STR = "表现题";
	public final static int PAINTING_SORT = 6;//排序
	public final static String PAINTING_SORT_STR = "排序题";
	public final static int PAINTING_PUZZLE = 7;//拼图
	public final static String PAINTING_PUZZLE_STR = "拼图题";
	public final static int PAINTING_DRAG_LINE = 8;//画线
	public final static String PAINTING_DRAG_LINE_STR = "点线题";
	public final static int PAINTING_FILL_COLOR = 9;//填色
	public final static String PAINTING_FILL_COLOR_STR = "填色题";
	public final static int PAINTING_MATCH_COLOR = 10;//配色
	public final static String PAINTING_MATCH_COLOR_STR = "配色题";
	public final static int PAINTING_FILL_IN = 11;//填空
	public final static String PAINTING_FILL_IN_STR = "填空题";
	//节奏
	public final static int RHYTHM = 8;//节奏
	public final static String RHYTHM_STR = "节奏题";
	public final static String RHYTHM_STR_1 = "节奏题";
	public final static int RHYTHM_MONICA = 9;//口琴节奏
	public final static String RHYTHM_MONICA_STR = "节奏题";

	/**
	 * Each local painting code is the matching PAINTING_ code plus 100, e.g. 105 for the
	 * expression code 5, giving the range 105 to 111, which no other constant here uses.
	 */
	public final static int LOCAL_PAINTING_EXPRESSION = 105;//表现
	public final static int LOCAL_PAINTING_SORT = 106;//排序
	public final static int LOCAL_PAINTING_PUZZLE = 107;//拼图
	public final static int LOCAL_PAINTING_DRAG_LINE = 108;//画线
	public final static int LOCAL_PAINTING_FILL_COLOR = 109;//填色
	public final static int LOCAL_PAINTING_MATCH_COLOR = 110;//配色
	public final static int LOCAL_PAINTING_FILL_IN = 111;//填空

}
