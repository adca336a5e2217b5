/*
 * Plain serializable holder pairing a name with a done counter that starts at 0.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.io.Serializable;

public class BindTaskBean implements Serializable {
    public String name;
    public int done = 0;
}
