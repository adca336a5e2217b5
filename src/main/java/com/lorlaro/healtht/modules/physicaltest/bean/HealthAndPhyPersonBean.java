/*
 * Four public counters, the fine and good counts for health and for physical results, all starting
 * at zero.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class HealthAndPhyPersonBean {
    /**
     * health_fine_num : 0
     * health_good_num : 28
     * phy_fine_num : 0
     * phy_good_num : 28
     */

    public int health_fine_num;
    public int health_good_num;
    public int phy_fine_num;
    public int phy_good_num;
}
