package com.h3c.app.sdk.entity;

import java.util.List;
import java.util.Map;

/**
 * 通用的列表实体类型
 *
 * @param <K> map的key
 * @param <V> map的value
 */
public class CommonListMapEntity<K, V> extends CallResultEntity
{

   /**
    * 通用的列表实体
    */
   private List<Map<K, V>> listmap;

   /**
    * 构造函数
    *
    */
   public CommonListMapEntity()
   {
   }

   /**
    * 获取通用的列表实体
    *
    * @return the 通用的列表实体
    */
   public List<Map<K, V>> getListmap()
   {
      // Returns the stored list itself, or null if it was never set. Neither the list nor its maps
      // are copied.
      return listmap;
   }

   /**
    * 设置通用的列表实体
    *
    * @param listmap the 通用的列表实体
    */
   public void setListmap(List<Map<K, V>> listmap)
   {
      this.listmap = listmap;
   }

}
