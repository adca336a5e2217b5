package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds a single int field, jifen.
 */
public class PointReward {
    public int jifen;
}
