/*
 * Serializable holder for a named unit, its EBookUnitMusicBean list and a selection flag that
 * starts false.
 */
package com.lorlaro.healtht.modules.eBook.bean;

import java.io.Serializable;
import java.util.List;

public class EBookUnitBean implements Serializable {
    public String unitName;
    public boolean isSelect = false;
    public List<EBookUnitMusicBean> musicBeans;
}
