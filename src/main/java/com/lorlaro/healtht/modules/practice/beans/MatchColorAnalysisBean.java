/*
 * One row of a colour-matching analysis list, holding a title, a colour name and the list of
 * colour options.
 */
package com.lorlaro.healtht.modules.practice.beans;

import java.util.ArrayList;

public class MatchColorAnalysisBean {
    //  {"title":"0"}
    //{"option_color_name":"#603611","option_colors":[{"color":"#e95849"},{"color":"#58bb8d"},{"color":"#ec844b"},{"color":"#fdf23e"},{"color":"#ffffff"},{"color":"#1cf7ff"},{"color":"#ff60c2"}]},{"title":"2"}...
    public String title;
    public int title_color;
    public String option_color_name;
    public ArrayList<MatchAnswerColorBean> option_colors;
    /**
     * Defaults to false, so a row counts as an option row unless this flag is set.
     */
    public boolean isTitle= false;
}
