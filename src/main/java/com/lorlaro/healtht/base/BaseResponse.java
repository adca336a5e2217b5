package com.lorlaro.healtht.base;

/**
 * 通用后端返回格式
 */

public class BaseResponse extends CallbackBaseResponse{

}
