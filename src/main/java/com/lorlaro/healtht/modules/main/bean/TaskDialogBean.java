/*
 * Public-field holder for one task dialog's id, date string and two display flags.
 */
package com.lorlaro.healtht.modules.main.bean;

public class TaskDialogBean {
    public String id;
    public String lastDate;
    public boolean needShow;
    public boolean showEd;
}
