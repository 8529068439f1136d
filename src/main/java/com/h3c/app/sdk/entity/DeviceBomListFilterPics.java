package com.h3c.app.sdk.entity;

/**
 * 设备图片过滤信息类 
 *
 */
public class DeviceBomListFilterPics extends CallResultEntity
{

   /**
    * 设备类型
    */
   public int picCode;
   
   /**
    * 该类型设备图片是否必选
    */
   public boolean required;

   /**
    * 获取设备类型
    *
    * @return 设备类型
    */
   public int getPicCode()
   {
      // Plain int code, 0 until set.
      return picCode;
   }

   /**
    * 获取该类型设备图片是否必选
    *
    * @return 判断设备图片是否必选
    */
   public boolean isRequired()
   {
      // false when never set, so a missing value reads as optional.
      return required;
   }

   /**
    * 设置设备类型
    *
    * @param picCode 设备类型
    */
   public void setPicCode(int picCode)
   {
      this.picCode = picCode;
   }

   /**
    * 设置该类型设备图片是否必选
    *
    * @param required 该类型设备图片是否必选
    */
   public void setRequired(boolean required)
   {
      this.required = required;
   }

}
