/*
 * Pairs a list of EBookBean with a list of AppreciationTaskBean in one holder.
 */
package com.lorlaro.healtht.modules.eBook.bean;

import java.util.List;

public class ApprecitaionAndEbookBean {

    public List<EBookBean> textbook_list;
    public List<AppreciationTaskBean> appreciation_list;
}
