/*
 * Empty class that declares no fields and no methods, only the implicit constructor.
 */
package com.lorlaro.healtht.modules.particulars.bean;

public class ReviewStudentBean {

}
