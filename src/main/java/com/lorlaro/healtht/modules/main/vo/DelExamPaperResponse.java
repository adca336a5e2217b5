package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;

/**
 * 删除考卷
 */


public class DelExamPaperResponse extends CallbackBaseResponse {
}
