/*
 * Carries one count as a boxed Integer, which stays null until setNumber is called.
 */
package com.h3c.app.sdk.entity;

public class UnReadInvireNumEntity extends CallResultEntity {
  Integer number;

  public Integer getNumber() {
    return number;
  }

  public void setNumber(Integer number) {
    this.number = number;
  }
}
