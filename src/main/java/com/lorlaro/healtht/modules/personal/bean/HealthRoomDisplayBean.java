/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.lorlaro.healtht.modules.personal.bean;

public class HealthRoomDisplayBean {
}
