package com.h3c.app.sdk.entity;

/**
 * There is no no-argument constructor, so every instance is built with a code, a name and a type.
 */
public class DeviceCode extends CallResultEntity
{
   /**
    * 设备代码
    */
   String deviceCode;
   
   /**
    * 设备名称
    */
   String eleName;
   
   /**
    * 设备类型
    */
   int    eleType;
   
   /**
    * Values are stored as given, and null strings are not rejected.
    */
   public DeviceCode(String deviceCode, String eleName, int eleType)
   {
      this.deviceCode = deviceCode;
      this.eleName = eleName;
      this.eleType = eleType;
   }

   public String getDeviceCode()
   {
      return deviceCode;
   }

   /**
    * @return the eleName
    */
   public String getEleName()
   {
      return eleName;
   }

   /**
    * @return the eleType
    */
   public int getEleType()
   {
      return eleType;
   }

   /**
    * @param deviceCode the deviceCode to set
    */
   public void setDeviceCode(String deviceCode)
   {
      this.deviceCode = deviceCode;
   }

   /**
    * @param eleName the eleName to set
    */
   public void setEleName(String eleName)
   {
      this.eleName = eleName;
   }

   /**
    * @param eleType the eleType to set
    */
   public void setEleType(int eleType)
   {
      this.eleType = eleType;
   }

}
