package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 品牌型号设备列表实体类
 *
 */
public class BrandTypeListEntity extends CallResultEntity
{
   
   /**
    * 品牌型号设备列表
    *
    */
   public static class BrandTypeEntity extends CallResultEntity
   {
      /**
       * 品牌型号在线和离线的ID
       */
      private int id;
      
      /**
       * 品牌型号在线和离线的名称
       */
      private String name;
      
      /**
       * 品牌型号在线和离线的类型
       */
      private int type;
      
      /**
       * 品牌型号离线的ID
       */
      private int offLineId;
      
      /**
       * 品牌型号离线的类型
       */
      private int offLineType;
      
      /**
       * 品牌型号在线的图标URL
       */
      private String iconUrl;
      
      /**
       * 品牌型号离线的图标URL
       */
      private String offLineIconUrl;

      /**
       * Each entry holds two parallel descriptions. id, type and iconUrl describe the online
       * state, and offLineId, offLineType and offLineIconUrl describe the offline state.
       */
      public BrandTypeEntity()
      {
      }

      /**
       * @return the iconUrl
       */
      public String getIconUrl()
      {
         // This is the online icon only; use getOffLineIconUrl when the item is shown offline.
         return iconUrl;
      }

      /**
       * @return the id
       */
      public int getId()
      {
         return id;
      }

      /**
       * @return the name
       */
      public String getName()
      {
         return name;
      }

      /**
       * @return the offLineIconUrl
       */
      public String getOffLineIconUrl()
      {
         return offLineIconUrl;
      }

      /**
       * @return the offLineId
       */
      public int getOffLineId()
      {
         return offLineId;
      }

      /**
       * @return the offLineType
       */
      public int getOffLineType()
      {
         return offLineType;
      }

      /**
       * @return the type
       */
      public int getType()
      {
         return type;
      }

      /**
       * @param iconUrl the iconUrl to set
       */
      public void setIconUrl(String iconUrl)
      {
         this.iconUrl = iconUrl;
      }

      /**
       * @param id the id to set
       */
      public void setId(int id)
      {
         this.id = id;
      }

      /**
       * @param name the name to set
       */
      public void setName(String name)
      {
         this.name = name;
      }

      /**
       * @param offLineIconUrl the offLineIconUrl to set
       */
      public void setOffLineIconUrl(String offLineIconUrl)
      {
         this.offLineIconUrl = offLineIconUrl;
      }

      /**
       * @param offLineId the offLineId to set
       */
      public void setOffLineId(int offLineId)
      {
         this.offLineId = offLineId;
      }

      /**
       * @param offLineType the offLineType to set
       */
      public void setOffLineType(int offLineType)
      {
         this.offLineType = offLineType;
      }

      /**
       * @param type the type to set
       */
      public void setType(int type)
      {
         this.type = type;
      }
      
      
   }
   
   /**
    * 品牌型号设备总列表的大小
    */
   private int totalCount;
   
   /**
    * 品牌型号设备总列表
    */
   private List<BrandTypeEntity> list;

   /**
    * list starts null and totalCount starts at 0. The two are set separately, and nothing here
    * keeps totalCount equal to list.size().
    */
   public BrandTypeListEntity()
   {
   }

   /**
    * @return the list
    */
   public List<BrandTypeEntity> getList()
   {
      // Returns the stored list itself, or null if it was never set. Changes made by the caller
      // show up in this entity.
      return list;
   }

   /**
    * @return the totalCount
    */
   public int getTotalCount()
   {
      return totalCount;
   }

   /**
    * @param list the list to set
    */
   public void setList(List<BrandTypeEntity> list)
   {
      // Keeps the caller's list as is, with no copy and no null check.
      this.list = list;
   }

   /**
    * @param totalCount the totalCount to set
    */
   public void setTotalCount(int totalCount)
   {
      this.totalCount = totalCount;
   }
}
