package com.h3c.app.sdk.entity;

/**
 * 设备授权码
 */
public class DeviceAuthCodeEntity extends CallResultEntity
{

   /**
    * 序列号
    */
   public String gwSn;
   
   /**
    * 设备MD5授权码
    */
   public String deviceMd5Code;
   
   /**
    * 设备AES授权码
    */
   public String deviceAesCode;
   
   /**
    * 授权码获取时间
    */
   public long  time;
   
   /**
    * 终端号码
    */
   public String phoneCode;
   
   /**
    * 构造函数
    */
   public DeviceAuthCodeEntity()
   {
   }
   
}
