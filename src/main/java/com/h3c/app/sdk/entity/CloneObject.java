/*
 * Serializable, Cloneable base class whose clone() makes a shallow copy through Object.clone.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;

/**
 * 设备状态实体基类：可序列化、可克隆
 */
public class CloneObject implements Serializable, Cloneable
{
   private static final long serialVersionUID = 1L;

   /**
    * 浅拷贝，子类按需复制其中的列表
    */
   @Override
   protected Object clone()
   {
      try
      {
         return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         // This class implements Cloneable, so this branch never runs for it or its subclasses.
         return null;
      }
   }
}
