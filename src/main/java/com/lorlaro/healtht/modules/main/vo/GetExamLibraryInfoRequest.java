/*
 * Asks for the details of one library paper, selected by paper_id and type.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetExamLibraryInfoRequest extends BaseRequest {

    /**
     * paper_id : 1
     * type : 1
     */

    public int paper_id;
    public int type;
}
