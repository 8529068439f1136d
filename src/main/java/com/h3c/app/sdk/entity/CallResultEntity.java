package com.h3c.app.sdk.entity;

import java.io.Serializable;

/**
 * 实体基类
 *
 */
public class CallResultEntity implements Serializable, Cloneable
{
   /**
    * 序列ID
    */
   private static final long serialVersionUID = 1L;

   /**
    * 构造函数
    */
   public CallResultEntity()
   {
      
   }

}
