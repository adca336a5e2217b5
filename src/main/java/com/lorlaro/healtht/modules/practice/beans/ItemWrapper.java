package com.lorlaro.healtht.modules.practice.beans;

/**
 * 存放RecyclerView的item的index及内容，内容类型：T
 */

public class ItemWrapper<T> {
    public int index;
    /**
     * 内容
     */
    public T item;
    public int status = 0;//是否回答过 传0 是 没答过
    public boolean enalbe;//是否是听讲

    /**
     * status starts at 0, meaning not answered, and enalbe starts false.
     */
    public ItemWrapper(int index, T item) {
        this.index = index;
        this.item = item;
    }

}
