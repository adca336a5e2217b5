/*
 * Declares no members; it only gives a Serializable type with no data.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class TeacherRooms implements Serializable {
}
