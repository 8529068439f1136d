/*
 * Carries a list payload of any element type alongside the call-result data of CallResultEntity.
 * The list stays null until setList is called.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 通用的列表实体类型
 *
 * @param <T> 列表元素类型
 */
public class CommonListEntity<T> extends CallResultEntity
{

   /**
    * 通用的列表实体
    */
   private List<T> list;

   public CommonListEntity()
   {
   }

   public List<T> getList()
   {
      return list;
   }

   public void setList(List<T> list)
   {
      this.list = list;
   }

}
