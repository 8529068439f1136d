/*
 * Carries the gateway's LAN IP string used as a login parameter, with a clone that copies it.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 网关登陆参数
 *
 */
public class CentrumLoginEntity extends CallResultEntity
{

   /**
    * 局域网IP地址
    */
   private String gwLanIp;

   /**
    * 构造函数
    */
   public CentrumLoginEntity()
   {
      
   }

   /**
    * The copy shares the same String reference, and strings are immutable; on
    * CloneNotSupportedException it logs and returns null.
    */
   @Override
   public Object clone()
   {
      try
      {
         return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         SDKKJLoger.log(CentrumLoginEntity.class + " clone exception!");
         return null;
      }
   }
   
   /**
    * 获取网关的局域网IP地址
    *
    * @return the 局域网IP地址
    */
   public String getGwLanIp()
   {
      return gwLanIp;
   }

   /**
    * 设置网关的局域网IP地址
    *
    * @param gwLanIp 局域网IP地址
    */
   public void setGwLanIp(String gwLanIp)
   {
      // The address is stored as given; its format is not checked.
      this.gwLanIp = gwLanIp;
   }

}
