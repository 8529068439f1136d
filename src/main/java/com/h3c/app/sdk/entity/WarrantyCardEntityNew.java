/*
 * Public-field reply with an error code, a message and a DataDTO of warranty details. DataDTO is a
 * static nested class, so it can be created without an outer instance.
 */
package com.h3c.app.sdk.entity;

public class WarrantyCardEntityNew {
  public DataDTO Data;
  public int ErrorCode;
  public String Message;

  public static class DataDTO {
    public String groupname;
    public String identification;
    public String new_code;
    public String new_enddate;
    public String new_name;
    public String new_product_id;
    public String new_productgroup;
    public String new_productmodel;
    public String zone;
  }
}
