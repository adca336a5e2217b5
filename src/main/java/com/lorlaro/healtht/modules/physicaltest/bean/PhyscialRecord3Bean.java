/*
 * One id, name, score and result row; all fields are strings, so a score such as 33'' stays
 * exactly as written.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class PhyscialRecord3Bean {
    /**
     * id : 1
     * score : 33''
     * result : 不及格
     */

    public String id;
    public String name;
    public String score;
    public String result;

}
