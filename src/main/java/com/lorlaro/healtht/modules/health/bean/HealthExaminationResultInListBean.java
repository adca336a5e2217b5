/*
 * Declares an empty class with no fields or methods.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthExaminationResultInListBean {
}
