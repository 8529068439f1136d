/*
 * Pairs a gateway serial number with an int sort number.
 */
package com.h3c.app.sdk.entity;

public class UpdateSortDeviceEntity {
  private String gwSn;

  @Override
  public UpdateSortDeviceEntity clone() {
    UpdateSortDeviceEntity sortDeviceEntity = new UpdateSortDeviceEntity();
    sortDeviceEntity.gwSn = gwSn;
    sortDeviceEntity.sortNum = sortNum;
    return sortDeviceEntity;
  }

  private int sortNum;

  public String getGwSn() {
    return gwSn;
  }

  public int getSortNum() {
    return sortNum;
  }

  public void setGwSn(String gwSn) {
    this.gwSn = gwSn;
  }

  public void setSortNum(int sortNum) {
    this.sortNum = sortNum;
  }
}
