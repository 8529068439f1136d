/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.h3c.android.h3cmagic;

public final class Manifest {
  public static final class permission {
    public static final String h3cmagic = "getui.permission.GetuiService.com.h3c.android.h3cmagic";
  }
}
