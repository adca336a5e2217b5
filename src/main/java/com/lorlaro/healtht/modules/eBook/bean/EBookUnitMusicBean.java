/*
 * Serializable holder for an indexed, named entry with two selection flags, both starting false.
 */
package com.lorlaro.healtht.modules.eBook.bean;

import java.io.Serializable;

public class EBookUnitMusicBean implements Serializable {
    public int index;
    public String musicName;
    public boolean isSelect = false;
    public boolean isSelectLine = false;
}
