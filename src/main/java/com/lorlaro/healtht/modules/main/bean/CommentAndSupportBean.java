package com.lorlaro.healtht.modules.main.bean;

/**
 * Pairs an int res with a num string, both set by the only constructor.
 */
public class CommentAndSupportBean {

    public String num;
    public int res;
    
    public CommentAndSupportBean(int res, String num) {
        this.res = res;
        this.num = num;
    }
}
