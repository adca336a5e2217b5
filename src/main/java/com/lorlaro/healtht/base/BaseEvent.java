package com.lorlaro.healtht.base;

/**
 * @des event
 */
public class BaseEvent {
}
