/*
 * Plain holder pairing an int id with an int name.
 */
package com.lorlaro.healtht.common.dialog.entity;

public class ScreenEntity {
    public int id;
    public int name;
}
