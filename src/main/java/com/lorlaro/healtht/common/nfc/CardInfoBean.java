/*
 * Pairs a student id with a card id. The no-argument form starts both as empty strings, not null.
 */
package com.lorlaro.healtht.common.nfc;

public class CardInfoBean {

    public String stu_id;
    public String card_id;

    public CardInfoBean() {
        stu_id = "";
        card_id = "";
    }

    public CardInfoBean(String stu_id, String card_id) {
        this.stu_id = stu_id;
        this.card_id = card_id;
    }
}
