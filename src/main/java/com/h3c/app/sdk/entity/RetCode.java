/*
 * Holds a response's numeric return code, which reads 0 when never assigned.
 */
package com.h3c.app.sdk.entity;

/**
 * 响应中的返回码
 */
public class RetCode extends CallResultEntity
{
   private int retCode;

   public int getRetCode()
   {
      return retCode;
   }
}
