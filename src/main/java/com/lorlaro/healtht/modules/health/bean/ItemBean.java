/*
 * Serializable item holding a list of text-and-image options and a list of Integer values named
 * correct; nothing here checks one list against the other.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class ItemBean implements Serializable {

    public List<OptionsBean> options;
    public List<Integer> correct;

    public static class OptionsBean implements Serializable {

        public String text;
        public String image;
    }
}
