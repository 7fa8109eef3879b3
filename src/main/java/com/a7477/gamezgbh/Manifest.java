/*
 * Holds one custom broadcast permission name as a compile-time string constant.
 */
package com.a7477.gamezgbh;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.a7477.gamezgbh.permission.KW_SDK_BROADCAST";
  }
}
