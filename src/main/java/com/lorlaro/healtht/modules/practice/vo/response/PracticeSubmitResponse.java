package com.lorlaro.healtht.modules.practice.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;

public class PracticeSubmitResponse extends CallbackBaseResponse {
}
