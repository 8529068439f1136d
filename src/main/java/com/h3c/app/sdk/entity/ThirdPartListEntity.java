/*
 * Public-field reply listing third-party apps (name, type, bind flag, description, union id) with
 * a return code and an error message.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class ThirdPartListEntity extends CallResultEntity {
  public List<Data> data;
  public String errorMsg;
  public int retCode;
  public class Data {
    public String appName;
    public String appType;
    public boolean bind;
    public String desc;
    public String unionId;
  }

}
