/*
 * Holds the app's custom permission names as string constants inside a nested permission class.
 */
package com.lorlaro.healtht;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE =
        "com.lorlaro.healtht.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE =
        "com.lorlaro.healtht.permission.MIPUSH_RECEIVE";
  }
}
