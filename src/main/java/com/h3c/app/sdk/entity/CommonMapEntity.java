package com.h3c.app.sdk.entity;

import java.util.Map;

/**
 * 通用的键值实体类型
 *
 * @param <K> map的key
 * @param <V> map的value
 */
public class CommonMapEntity<K, V> extends CallResultEntity
{

   /**
    * 通用的键值实体
    */
   private Map<K, V> map;

   public CommonMapEntity()
   {
   }

   public Map<K, V> getMap()
   {
      return map;
   }

   public void setMap(Map<K, V> map)
   {
      this.map = map;
   }

}
