/*
 * Paged book filter of int codes; page starts at 1, and the other fields start at 0.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetEBookDataRequest extends BaseRequest {

    public int ttype;
    public int grade;
    public int paper_range;
    public int stype;
    public int page = 1;
}
