package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 设备实体基类
 *
 * @param <T> 设备状态实体
 */
public class DeviceEntity<T extends CloneObject> extends CallResultEntity
{
   /**
    * MC命令类型
    *
    */
   public enum CmdTypeEnum 
   {
      /**
       * 获取命令
       */
      GET("获取命令", "get"),
      
      /**
       * 配置命令
       */
      SET("配置命令", "set");

      /**
       * 名字
       */
      private String name;

      /**
       * 值
       */
      private String value;

      /**
       * 构造函数
       * 
       * @param name 名字
       * @param value 值
       */
      CmdTypeEnum(String name, String value)
      {
         this.name = name;
         this.value = value;
      }

      /**
       * 获取名字
       * 
       * @return 名字
       */
      public String getName()
      {
         return name;
      }

      /**
       * 获取值
       * 
       * @return 值
       */
      public String getValue()
      {
         // Lowercase command text, "get" or "set". cmdType is a plain String, so store
         // CmdTypeEnum.X.getValue() in it, not the name.
         return value;
      }
   }
   
   /**
    * 设备的端口号
    */
   private int portNum;
   
   /**
    * 电器SEQ
    */
   private int eleSeq;
   
   /**
    * 设备的组ID
    */
   private int groupId;
   
   /**
    * 设备的在线状态
    */
   private int onlineStatus;
   
   /**
    * 设备的类型
    */
   private int eleType;
   
   /**
    * cmd的类型
    */
   private String cmdType;
   
   /**
    * 设备实体
    */
   private T attributeStatus;
   
   /**
    * 设备的名字
    */
   private String eleName;
   
   /**
    * 设备序列号
    */
   private String deviceSn;
   
   /**
    * 设备的MC类型
    */
   private int mcType;
   
   /**
    * 设备的型号
    */
   private String model;
   
   /**
    * 设备的厂商
    */
   private String vendor;
   
   /**
    * 设备MAC 地址
    */
   private String deviceMac;

   /**
    * 构造函数
    * 
    */
   public DeviceEntity()
   {
      
   }

   
   /**
    * Identity is the pair eleType and portNum only. Name, serial number, MAC, online status and
    * attributeStatus are ignored, so one device reported twice with changed state still compares
    * equal.
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
      {
         return true;
      }
      
      if (obj == null)
      {
         return false;
      }
      
      // Compares with DeviceEntity.class itself rather than this.getClass(). Only plain
      // DeviceEntity instances can be equal, and a subclass instance equals nothing but itself.
      if (DeviceEntity.class != obj.getClass())
      {
         return false;
      }
      
      DeviceEntity<T> info = (DeviceEntity<T>)obj;

      if (this.eleType != info.eleType)
      {
         return false;
      }

      if (this.portNum != info.portNum)
      {
         return false;
      }

      return true;
      
   }

   /**
    * 获取设备属性实体
    *
    * @return 设备属性实体
    */
   public T getAttributeStatus()
   {
      // Null unless set; clone() copies it only when present.
      return attributeStatus;
   }

   /**
    * 获取cmd类型
    *
    * @return cmd类型
    */
   public String getCmdType()
   {
      return cmdType;
   }
   
   /**
    * 设备Mac 地址
    *
    * @return the deviceMac
    */
   public String getDeviceMac()
   {
      return deviceMac;
   }
   
   /**
    * 设备序列号
    * 
    * @return the deviceSn
    */
   public String getDeviceSn()
   {
      return deviceSn;
   }

   /**
    * 获取电器名称
    * 
    * @return 电器名称
    */
   public String getEleName()
   {
      return eleName;
   }

   /**
    * 获取电器ID
    *
    * @return 电器ID
    */
   public int getEleSeq()
   {
      return eleSeq;
   }
   /**
    * 获取电器类型
    *
    * @return 电器类型
    */
   public int getEleType()
   {
      return this.eleType;
   }

   /**
    * 获取组ID
    *
    * @return 组ID
    */
   public int getGroupId()
   {
      return groupId;
   }

   /**
    * 设备MC类型
    * 
    * @return 设备MC类型
    */
   public int getMcType()
   {
      return mcType;
   }

   /**
    * 设备型号
    * 
    * @return 设备型号
    */
   public String getModel()
   {
      return model;
   }

   /**
    * 获取设备在线状态
    *
    * @return 设备在线状态
    */
   public int getOnlineStatus()
   {
      return onlineStatus;
   }

   /**
    * 获取端口号
    *
    * @return 端口号
    */
   public int getPortNum()
   {
      return this.portNum;
   }

   /**
    * 设备厂商
    * 
    * @return 设备厂商
    */
   public String getVendor()
   {
      return vendor;
   }

   /**
    * Uses the same two fields as equals. Example: eleType 3 and portNum 5 give (31 * 1 + 3) * 31 +
    * 5 = 1059. Changing either field while the entity sits in a hash set or map key breaks lookup.
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      result = prime * result + this.eleType;
      result = prime * result + this.portNum;
      return result;
   }
   
   /**
    * 设备在线状态：==1在线标识
    *
    * @return 设备是否在线
    */
   public boolean isDevOnline()
   {
      // Only the value 1 counts as online. Any other value, including the default 0, reads as
      // offline.
      return 1 == this.onlineStatus; 
   }

   /**
    * 设置设备属性实体
    *
    * @param attributeStatus 设备属性实体
    */
   public void setAttributeStatus(T attributeStatus)
   {
      this.attributeStatus = attributeStatus;
   }

   /**
    * 设置cmd类型
    *
    * @param cmdType cmd类型
    */
   public void setCmdType(String cmdType)
   {
      this.cmdType = cmdType;
   }

   /**
    * 设备Mac 地址
    *
    * @param deviceMac the deviceMac to set
    */
   public void setDeviceMac(String deviceMac)
   {
      this.deviceMac = deviceMac;
   }

   /**
    * 设备序号
    * 
    * @param deviceSn the deviceSn to set
    */
   public void setDeviceSn(String deviceSn)
   {
      this.deviceSn = deviceSn;
   }

   /**
    * 设置电器名称
    * 
    * @param eleName 电器名称
    */
   public void setEleName(String eleName)
   {
      this.eleName = eleName;
   }

   /**
    * 设置电器ID
    *
    * @param eleSeq 电器SEQ
    */
   public void setEleSeq(int eleSeq)
   {
      this.eleSeq = eleSeq;
   }

   /**
    * 设置电器类型
    *
    * @param eleType 电器类型
    */
   public void setEleType(int eleType)
   {
      this.eleType = eleType;
   }

   /**
    * 设置组ID
    *
    * @param groupId 组ID
    */
   public void setGroupId(int groupId)
   {
      this.groupId = groupId;
   }

   /**
    * 设备MC类型
    * 
    * @param mcType 设备MC类型
    */
   public void setMcType(int mcType)
   {
      this.mcType = mcType;
   }

   /**
    * 设备型号
    * 
    * @param model 设备型号
    */
   public void setModel(String model)
   {
      this.model = model;
   }

   /**
    * 设置设备在线状态
    *
    * @param onlineStatus 设备在线状态
    */
   public void setOnlineStatus(int onlineStatus)
   {
      this.onlineStatus = onlineStatus;
   }

   /**
    * 设置端口号
    *
    * @param portNum 端口号
    */
   public void setPortNum(int portNum)
   {
      this.portNum = portNum;
   }

   /**
    * 设备厂商
    * 
    * @param vendor 设备厂商
    */
   public void setVendor(String vendor)
   {
      this.vendor = vendor;
   }


   /**
    * 构造函数
    *
    * @param portNum 端口号
    * @param eleType 电器类型
    */
   public DeviceEntity(int portNum, int eleType)
   {
      // Other fields keep their defaults: onlineStatus 0, which isDevOnline reads as offline, and
      // eleName null.
      this.portNum = portNum;
      this.eleType = eleType;
   }

   /**
    * super.clone copies every field shallowly. attributeStatus is then replaced with its own
    * clone, so the copy's status can change without touching the original. Strings stay shared,
    * which is fine since they are immutable, and a null attributeStatus stays null.
    */
   @Override
   public DeviceEntity<T> clone()
   {
      DeviceEntity<T> res = null;
      try
      {
         res = (DeviceEntity<T>)super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         // Logs and returns null instead of throwing, so callers must handle a null result.
         SDKKJLoger.log(DeviceEntity.class + " clone exception!");
         return null;
      }
      
      if (null != this.attributeStatus)
      {
         res.attributeStatus = (T)this.attributeStatus.clone();
      }
      
      return res;
   }
   
   /** 构造函数
    * @param portNum 端口号
    * @param eleName 电器名称
    */
   public DeviceEntity(int portNum, String eleName)
   {
      // eleType stays 0, and eleType is part of equals and hashCode.
      this.portNum = portNum;
      this.eleName = eleName;
   }
   
   /** 构造函数
    * @param portNum 端口号
    * @param eleName 电器名称
    * @param eleType 电器类型
    * @param onlineStatus 在线状态
    */
   public DeviceEntity(int portNum, String eleName, int eleType, int onlineStatus)
   {
      this.portNum = portNum;
      this.eleName = eleName;
      this.eleType = eleType;
      this.onlineStatus = onlineStatus;
   }
}
