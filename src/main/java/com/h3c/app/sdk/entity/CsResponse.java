package com.h3c.app.sdk.entity;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 云端接口返回封装类
 *
 */
public class CsResponse<S>
{
   /**
    * 数据类型
    *
    */
   public enum DataTypeEnum
   {
      /**
       * 普通类型
       */
      DATA_SINGLE,
      
      /**
       * 列表
       */
      DATA_LIST,
      
      /**
       * map类型
       */
      DATA_MAP,
      
      /**
       * mapList类型
       */
      DATA_LISTMAP
   }
   
   /**
    * 是否成功
    */
   private boolean success;
   
   /**
    * 结果信息说明
    */
   private String message;
   
   /**
    * 返回云端的实体
    */
   private S data;

   /**
    * 构造函数
    *
    */
   public CsResponse()
   {
      
   }
   
   /**
    * 获取返回云端数据
    *
    * @return the 返回云端数据
    */
   public S getData()
   {
      return data;
   }

   /**
    * 获取错误消息
    *
    * @return 错误消息内容
    */
   public String getErrorMsg()
   {
      // Reads the message field, the same one setErrorMsg writes.
      return message;
   }
   
   /**
    * 获取云端返回的MapList
    *
    * @param <K> Map key 类型
    * 
    * @param <V> Map Val 类型
    * 
    * @return 云端返回的MapList
    */
   public <K, V> List<Map<K, V>> getListMap()
   {
      // Each converter reparses data from its toString() text with the shared Gson instance. data
      // must therefore be non-null, and its text must be valid JSON of the expected shape.
      return GsonUtil.getGson().fromJson(data.toString(),new TypeToken<List<Map<K,V>>>(){}.getType());
   }
   
   /**
    * 获取云端返回的List
    *
    * @param <T> List类型
    * @param clazz 类型
    * @return 云端返回的List
    */
   public <T> List<T> getListObj(Class<T> clazz)
   {
      return GsonUtil.getGson().fromJson(data.toString(),TypeToken.getParameterized(List.class, clazz).getType());
   }
   
   /**
    * 获取云端返回的Map实体
    *
    * @param <K> Map key类型
    * 
    * @param <V> Map Val类型
    * 
    * @return 云端返回的Map
    */
   public <K, V> Map<K, V> getMap()
   {
      return GsonUtil.getGson().fromJson(data.toString(),new TypeToken<Map<K,V>>(){}.getType());
   }
   
   /**
    * 获取当前请求结果所代表的实体
    *
    * @param <T> 实体类型
    * 
    * @param clazz 类的Class
    * 
    * @return 获取当前请求结果所代表的实体
    */
   public <T> T getObj(Class<T> clazz)
   {
      // The class token gives Gson the concrete target type, for example
      // getObj(DeviceCodeList.class).
      return GsonUtil.getGson().fromJson(data.toString(),clazz);
   }
   
   /**
    * 返回转换是否成功
    *
    * @return the 返回转换是否成功
    */
   public boolean isSuccess()
   {
      // True exactly when data is non-null. Check this before calling the converters, which need
      // data.
      return (null != data);
   }
   
   /**
    * 设置云端的数据
    *
    * @param data 云端的数据
    */
   public void setData(S data)
   {
      this.data = data;
   }

   /**
    * 设置错误消息内容
    *
    * @param errorMsg 错误消息内容
    */
   public void setErrorMsg(String errorMsg)
   {
      this.message = errorMsg;
   }
   
}
