package com.lorlaro.healtht.modules.main.bean;

/**
 * Pairs a class name with a colour string; the only constructor takes both, so there is no no-arg
 * constructor.
 */
public class ContractClassColorBean {

    public String name;
    public String color;

    public ContractClassColorBean(String name,String color) {
        this.name = name;
        this.color = color;
    }
}
