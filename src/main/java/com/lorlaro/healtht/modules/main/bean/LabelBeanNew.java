package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable label node that can nest: tags holds child labels of this same type, forming a
 * tree, plus selection and all flags.
 */
public class LabelBeanNew implements Serializable {
    public String id;
    public String name;
    public String pid;//父分类
    public boolean isSelected;
    public boolean isAll;
    public List<LabelBeanNew> tags;
}
