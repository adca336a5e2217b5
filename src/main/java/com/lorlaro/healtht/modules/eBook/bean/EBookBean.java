/*
 * Serializable holder for one e-book entry, with public fields and no methods.
 */
package com.lorlaro.healtht.modules.eBook.bean;

import java.io.Serializable;

public class EBookBean implements Serializable {

    public int paper_range;
    public String name;
    public String image;
    public int ttype;
    public String id;
}
