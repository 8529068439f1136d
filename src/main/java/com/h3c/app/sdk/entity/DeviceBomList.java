package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 设备BOM列表
 *
 */
public class DeviceBomList extends CallResultEntity
{

   /**
    * BOM信息
    *
    */
   public static class BomInfo extends CallResultEntity
   {

      /**
       * 产品号
       */
      public String code;

      /**
       * 个性化产品名称
       */
      public String customizeProductName;

      /**
       * 产品型号
       */
      public int gwPdtNumber;

      /**
       * 产品系列
       */
      public int gwPdtSeriesId;

      /**
       * 大图
       */
      public String largeObjectUrl;

      /**
       * 离线图片
       */
      public String offlineUrl;

      /**
       * 在线图片
       */
      public String onlineUrl;

      /**
       * 产品名称
       */
      public String productName;

      /**
       * 产品图片
       */
      public String productUrl;

      /**
       * 具体产品图片
       */
      public String realUrl;

      /**
       * 缩略图
       */
      public String smallObjectUrl;

      /**
       * 获取产品号
       *
       * @return 产品号
       */
      public String getCode()
      {
         // Fields are public as well as exposed by accessors, so direct writes and setters change
         // the same value.
         return code;
      }

      /**
       * 获取个性化产品名称
       *
       * @return 个性化产品名称
       */
      public String getCustomizeProductName()
      {
         return customizeProductName;
      }

      /**
       * 获取产品型号
       *
       * @return 产品型号
      */
      public int getGwPdtNumber()
      {
         return gwPdtNumber;
      }

      /**
       * 产品系列ID
       *
       * @return 产品系列ID
       */
      public int getGwPdtSeriesId()
      {
         // This field is named gwPdtSeriesId here, while BindedDeviceInfo calls its series field
         // gwPdtSeriesNumber. Code joining the two classes must map one name to the other.
         return gwPdtSeriesId;
      }

      /**
       * 获取大图片地址
       *
       * @return 大图片地址
      */
      public String getLargeObjectUrl()
      {
         // Each image field is independent. largeObjectUrl, smallObjectUrl, onlineUrl, offlineUrl,
         // productUrl and realUrl do not fall back to each other, and an unset one is null.
         return largeObjectUrl;
      }

      /**
       * 获取离线图片地址
       *
       * @return 获取离线图片地址
       */
      public String getOfflineUrl()
      {
         return offlineUrl;
      }

      /**
       * 获取在线图片地址
       *
       * @return 获取在线图片地址
       */
      public String getOnlineUrl()
      {
         return onlineUrl;
      }

      /**
       * 获取产品名字
       *
       * @return 产品名字
       */
      public String getProductName()
      {
         // productName and customizeProductName are kept apart. Nothing here picks one over the
         // other when both are set.
         return productName;
      }

      /**
       * 获取产品图片
       *
       * @return 产品图片
       */
      public String getProductUrl()
      {
         return productUrl;
      }

      /**
       * 获取具体产品图片
       *
       * @return 具体产品图片
       */
      public String getRealUrl()
      {
         return realUrl;
      }

      /**
       * 获取缩略图片地址
       *
       * @return 获取缩略图片地址
       */
      public String getSmallObjectUrl()
      {
         return smallObjectUrl;
      }

      /**
       * 设置产品号
       *
       * @param code 产品号
       */
      public void setCode(String code)
      {
         this.code = code;
      }

      /**
       * 设置个性化产品名称
       *
       * @param customizeProductName 个性化产品名称
       */
      public void setCustomizeProductName(String customizeProductName)
      {
         this.customizeProductName = customizeProductName;
      }

      /**
       * 设置产品型号
       *
       * @param gwPdtNumber 产品型号
      */
      public void setGwPdtNumber(int gwPdtNumber)
      {
         this.gwPdtNumber = gwPdtNumber;
      }

      /**
       * 设置产品系列ID
       *
       * @param gwPdtSeriesId 产品系列ID
       */
      public void setGwPdtSeriesId(int gwPdtSeriesId)
      {
         this.gwPdtSeriesId = gwPdtSeriesId;
      }

      /**
       * 设置大图片地址
       *
       * @param largeObjectUrl 大图片地址
      */
      public void setLargeObjectUrl(String largeObjectUrl)
      {
         this.largeObjectUrl = largeObjectUrl;
      }

      /**
       * 设置离线图片地址
       *
       * @param offlineUrl 离线图片地址
       */
      public void setOfflineUrl(String offlineUrl)
      {
         this.offlineUrl = offlineUrl;
      }

      /**
       * 设置在线图片地址
       *
       * @param onlineUrl 在线图片地址
       */
      public void setOnlineUrl(String onlineUrl)
      {
         this.onlineUrl = onlineUrl;
      }

      /**
       * 设置产品名字
       *
       * @param productName 产品名字
       */
      public void setProductName(String productName)
      {
         this.productName = productName;
      }

      /**
       * 设置产品图片
       *
       * @param productUrl 产品图片
       */
      public void setProductUrl(String productUrl)
      {
         this.productUrl = productUrl;
      }

      /**
       * 设置具体产品图片
       *
       * @param realUrl 具体产品图片
       */
      public void setRealUrl(String realUrl)
      {
         this.realUrl = realUrl;
      }

      /**
       * 设置缩略图片
       *
       * @param smallObjectUrl 缩略图片
       */
      public void setSmallObjectUrl(String smallObjectUrl)
      {
         this.smallObjectUrl = smallObjectUrl;
      }
      
   }
   
   /**
    * 总数量
    */
   public int total;
   
   /**
    * BOM列表
    */
   public List<BomInfo> list;

   /**
    * 获取BOM列表
    *
    * @return BOM列表
    */
   public List<BomInfo> getList()
   {
      // Returns the stored list itself, or null if it was never set.
      return list;
   }

   /**
    * 获取总数量
    *
    * @return the 总数量
    */
   public int getTotal()
   {
      // total is set on its own and is not derived from list, so it can differ from list.size().
      return total;
   }

   /**
    * 设置BOM列表
    *
    * @param list BOM列表
    */
   public void setList(List<BomInfo> list)
   {
      // Stores the caller's list without copying.
      this.list = list;
   }

   /**
    * 设置总数量
    *
    * @param total 总数量
    */
   public void setTotal(int total)
   {
      this.total = total;
   }

}
