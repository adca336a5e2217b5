/*
 * Checked exception that carries only a message; Functions.invokeFunc throws it when no matching
 * function is registered.
 */
package com.lorlaro.healtht.utils;

/**
 * 没有找到要调用的函数
 */
public class FunctionException extends Exception {
    public FunctionException(String message) {
        super(message);
    }
}
