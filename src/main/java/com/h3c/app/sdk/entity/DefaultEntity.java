package com.h3c.app.sdk.entity;

/**
 * HTTP 请求消息实体
 *
 */
public class DefaultEntity extends CallResultEntity
{

   /**
    * 错误码值
    */
   public int retCode;
   
   /**
    * 错误消息的提示内容
    */
   public String errorMsg;

   /**
    * 构造函数
    *
    */
   public DefaultEntity()
   {
   }

}
