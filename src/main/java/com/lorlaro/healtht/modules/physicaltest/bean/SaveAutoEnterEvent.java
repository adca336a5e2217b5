/*
 * Event carrying a list of entry rows and a sport type; the list reference is stored as given, so
 * later changes made by the sender show to receivers.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import com.lorlaro.healtht.base.BaseEvent;

import java.util.List;

public class SaveAutoEnterEvent extends BaseEvent {
    public List<PhysicalTestEnterBean> physicalTestEnterBeanList;
    public int  sport_type;

    public SaveAutoEnterEvent( List<PhysicalTestEnterBean> physicalTestEnterBeanList, int sport_type) {
        this.physicalTestEnterBeanList = physicalTestEnterBeanList;
        this.sport_type = sport_type;
    }
}
