/*
 * Public-field reply holding a boolean result, a message and a return code.
 */
package com.h3c.app.sdk.entity;

public class UnScoreEntity extends CallResultEntity {
  public boolean data;
  public String message;
  public int retCode;
}
