/*
 * Holds name, account_type, account, shangbao_type and an int type behind getters and setters.
 * Each String getter turns null into an empty string, so callers of those getters never get null
 * back. The setters store whatever they are given, null included, and the mapping happens only on
 * read.
 */
package com.lorlaro.healtht.modules.personal.bean;

public class TeacherHealthUploadBean{

    private String name;
    private String account_type;
    private String account;
    private String shangbao_type;
    private int type;

    public TeacherHealthUploadBean() {
    }

    /**
     * Sets the four strings only; type stays 0 until setType is called.
     */
    public TeacherHealthUploadBean(String name, String account_type, String account, String shangbao_type) {
        this.name = name;
        this.account_type = account_type;
        this.account = account;
        this.shangbao_type = shangbao_type;
    }

    /**
     * Returns "" instead of null, so callers can compare or concatenate without a null check; the
     * other three String getters follow the same rule.
     */
    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount_type() {
        return account_type==null?"":account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAccount() {
        return account==null?"":account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getShangbao_type() {
        return shangbao_type==null?"":shangbao_type;
    }

    public void setShangbao_type(String shangbao_type) {
        this.shangbao_type = shangbao_type;
    }

    /**
     * type has no such mapping; it is 0 when never set.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
