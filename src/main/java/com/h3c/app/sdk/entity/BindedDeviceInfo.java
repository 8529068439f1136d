package com.h3c.app.sdk.entity;

/**
 * 网关绑定的信息
 *
 */
public class BindedDeviceInfo extends CallResultEntity
{
   /**
    * 在线状态
    *
    */
   public enum OnlineStatus
   {
      /**
       * Wire values 0, 1 and 2 match the codes listed for the onlineStatus field. That field is a
       * plain int, so compare it with getStatus() rather than with the constant itself.
       */
      OFFLINE(0),
      ONLINE(1),
      /**
       * 在线中
       */
      ONLINE_ING(2),
      ;

      /**
       * 状态值
       */
      int status;
      
      /**
       * 构造函数
       *
       * @param ret 状态值
       */
      private OnlineStatus(int ret)
      {
         status = ret;
      }
      
      /**
       * 获取状态值
       *
       * @return 状态值
       */
      public int getStatus()
      {
         return status;
      }
      
      /**
       * 设置状态值
       *
       * @param status 状态值
       */
      public void setStatus(int status)
      {
         this.status = status;
      }
     
   }  
   /**
    *编号 
    */
   private int gateWayId;

   /**
    * 1:角色可以分享 2:角色可以接收分享
    */
   private int shareStatus;

   /**
    * 1:绑定至多: n 2:一绑一：一
    */
   private int bindCount;

   /**
    * 在线状态(0:离线 1:在线 2:在线中)
    */
   private int onlineStatus;

   /**
    * 网关名称
    */
   private String gwName;

   /**
    * 网关序列号
    */
   private String gwSn;

   /**
    * 产品型号
    */
   private int gwPdtNumber;

   /**
    * 产品系列号
    */
   private int gwPdtSeriesNumber;

   /**
    * 存储能力集
    */
   private GwStorageCapability gwStorageCapability;

   /**
    * 产品url
    */
   private String productUrl;

   /**
    * 智能网关物联分支版本
    */
   private String iotVersion;

   /**
    * 网关版本（软件版本）
    */
   private String gwVersion;

   /**
    * 接口能力集
    */
   private GwInterfaceCapability gwInterfaceCapability;

   /**
    * 状态信息 
    */
   private String state;

   /**
    * 绑定网关的主路由 
    */
   private String primaryRouteSn;

   /**
    * 网关的路由功能
    */
   private GwRouteCapability gwRouteCapability;

   /**
    * 网关绑定的用户 ID
    */
   private String userId;

   /**
    * 最后操作时间
    */
   private String lastOptTime;

   /**
    * 是否是主账号1主 2 次
    */
   private Integer role;

   /**
    * 排序号
    */
   private Integer sortNum;

   /**
    * 图片url地址
    */
   private String picUrl;

   /**
    * 邀请者名字
    */
   private String inviterName;
   
   /**
    * 邀请者电话
    */
   private String inviterPhone;

   /**
    * All int fields start at 0 and all references at null. A new instance therefore reads as
    * OFFLINE and has no gwSn until setGwSn is called.
    */
   public BindedDeviceInfo()
   {
   }
   
   /**
    * Two records are equal when their gateway serial numbers match. Name, status, role and every
    * other field are ignored, so lists and sets treat entries for the same gateway as one.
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
      
      // This is an exact class match, so an instance of a subclass never equals a
      // BindedDeviceInfo, even with the same gwSn.
      if (BindedDeviceInfo.class != obj.getClass())
      {
         return false;
      }
      
      BindedDeviceInfo info = (BindedDeviceInfo)obj;

      // A null gwSn on either object simply gives false.
      if (this.gwSn != null && this.gwSn.equals(info.gwSn))
      {
         return true;
      }

      return false;
      
   }

   /**
    * @return the bindCount
    */
   public int getBindCount()
   {
      // Per the field comment, 1 means one gateway bound to many and 2 means one to one. No other
      // value is checked here.
      return bindCount;
   }

   /**
    * @return the gateWayId
    */
   public int getGateWayId()
   {
      return gateWayId;
   }

   /**
    * @return the gwInterfaceCapability
    */
   public GwInterfaceCapability getGwInterfaceCapability()
   {
      return gwInterfaceCapability;
   }

   /**
    * @return the gwName
    */
   public String getGwName()
   {
      return gwName;
   }

   /**
    * @return the gwPdtNumber
    */
   public int getGwPdtNumber()
   {
      return gwPdtNumber;
   }

   /**
    * @return the gwPdtSeriesNumber
    */
   public int getGwPdtSeriesNumber()
   {
      return gwPdtSeriesNumber;
   }

   /**
    * @return the gwRouteCapability
    */
   public GwRouteCapability getGwRouteCapability()
   {
      return gwRouteCapability;
   }

   /**
    * @return the gwSn
    */
   public String getGwSn()
   {
      return gwSn;
   }

   /**
    * @return the gwStorageCapability
    */
   public GwStorageCapability getGwStorageCapability()
   {
      return gwStorageCapability;
   }

   /**
    * @return the gwVersion
    */
   public String getGwVersion()
   {
      return gwVersion;
   }

   /**
    * @return the inviterName
    */
   public String getInviterName()
   {
      return inviterName;
   }
   
   /**
    * @return the inviterPhone
    */
   public String getInviterPhone()
   {
      return inviterPhone;
   }

   /**
    * @return the iotVersion
    */
   public String getIotVersion()
   {
      return iotVersion;
   }

   /**
    * @return the lastOptTime
    */
   public String getLastOptTime()
   {
      return lastOptTime;
   }

   /**
    * @return the onlineStatus
    */
   public int getOnlineStatus()
   {
      // This is the raw code, not the enum. For example, 1 means OnlineStatus.ONLINE and 2 means
      // ONLINE_ING.
      return onlineStatus;
   }

   /**
    * @return the picUrl
    */
   public String getPicUrl()
   {
      return picUrl;
   }

   /**
    * @return the primaryRouteSn
    */
   public String getPrimaryRouteSn()
   {
      return primaryRouteSn;
   }

   /**
    * @return the productUrl
    */
   public String getProductUrl()
   {
      return productUrl;
   }


   /**
    * @return the role
    */
   public Integer getRole()
   {
      // The value is boxed and may be null when never set, and unboxing it to int without a check
      // throws. 1 is the primary account and 2 a secondary one.
      return role;
   }

   /**
    * @return the shareStatus
    */
   public int getShareStatus()
   {
      return shareStatus;
   }

   /**
    * @return the sortNum
    */
   public Integer getSortNum()
   {
      // The value is boxed and may be null, so sorting code must handle a missing value.
      return sortNum;
   }

   /**
    * @return the state
    */
   public String getState()
   {
      return state;
   }

   /**
    * @return the userId
    */
   public String getUserId()
   {
      return userId;
   }

   /**
    * This must stay in step with equals. Only gwSn feeds the hash, and a null gwSn hashes to 0.
    */
   @Override
   public int hashCode()
   {
      return this.gwSn == null ? 0 : this.gwSn.hashCode();
   }

   /**
    * @param bindCount the bindCount to set
    */
   public void setBindCount(int bindCount)
   {
      this.bindCount = bindCount;
   }

   /**
    * @param gateWayId the gateWayId to set
    */
   public void setGateWayId(int gateWayId)
   {
      this.gateWayId = gateWayId;
   }

   /**
    * @param gwInterfaceCapability the gwInterfaceCapability to set
    */
   public void setGwInterfaceCapability(GwInterfaceCapability gwInterfaceCapability)
   {
      this.gwInterfaceCapability = gwInterfaceCapability;
   }

   /**
    * @param gwName the gwName to set
    */
   public void setGwName(String gwName)
   {
      this.gwName = gwName;
   }

   /**
    * @param gwPdtNumber the gwPdtNumber to set
    */
   public void setGwPdtNumber(int gwPdtNumber)
   {
      this.gwPdtNumber = gwPdtNumber;
   }

   /**
    * @param gwPdtSeriesNumber the gwPdtSeriesNumber to set
    */
   public void setGwPdtSeriesNumber(int gwPdtSeriesNumber)
   {
      this.gwPdtSeriesNumber = gwPdtSeriesNumber;
   }

   /**
    * @param gwRouteCapability the gwRouteCapability to set
    */
   public void setGwRouteCapability(GwRouteCapability gwRouteCapability)
   {
      this.gwRouteCapability = gwRouteCapability;
   }

   /**
    * @param gwSn the gwSn to set
    */
   public void setGwSn(String gwSn)
   {
      // Changing gwSn changes both equality and the hash. Do not call this while the object is a
      // key in a HashMap or a member of a HashSet.
      this.gwSn = gwSn;
   }

   /**
    * @param gwStorageCapability the gwStorageCapability to set
    */
   public void setGwStorageCapability(GwStorageCapability gwStorageCapability)
   {
      this.gwStorageCapability = gwStorageCapability;
   }

   /**
    * @param gwVersion the gwVersion to set
    */
   public void setGwVersion(String gwVersion)
   {
      this.gwVersion = gwVersion;
   }

   /**
    * @param inviterName the inviterName to set
    */
   public void setInviterName(String inviterName)
   {
      this.inviterName = inviterName;
   }
   
   /**
    * @param inviterPhone the inviterPhone to set
    */
   public void setInviterPhone(String inviterPhone)
   {
      this.inviterPhone = inviterPhone;
   }

   /**
    * @param iotVersion the iotVersion to set
    */
   public void setIotVersion(String iotVersion)
   {
      this.iotVersion = iotVersion;
   }

   /**
    * @param lastOptTime the lastOptTime to set
    */
   public void setLastOptTime(String lastOptTime)
   {
      this.lastOptTime = lastOptTime;
   }

   /**
    * @param onlineStatus the onlineStatus to set
    */
   public void setOnlineStatus(int onlineStatus)
   {
      this.onlineStatus = onlineStatus;
   }

   /**
    * @param url the picUrl to set
    */
   public void setPicUrl(String url)
   {
      this.picUrl = url;
   }

   /**
    * @param primaryRouteSn the primaryRouteSn to set
    */
   public void setPrimaryRouteSn(String primaryRouteSn)
   {
      this.primaryRouteSn = primaryRouteSn;
   }

   /**
    * @param productUrl the productUrl to set
    */
   public void setProductUrl(String productUrl)
   {
      this.productUrl = productUrl;
   }

   /**
    * @param role the role to set
    */
   public void setRole(Integer role)
   {
      this.role = role;
   }

   /**
    * @param shareStatus the shareStatus to set
    */
   public void setShareStatus(int shareStatus)
   {
      this.shareStatus = shareStatus;
   }

   /**
    * @param sortNum the sortNum to set
    */
   public void setSortNum(Integer sortNum)
   {
      this.sortNum = sortNum;
   }

   /**
    * @param state the state to set
    */
   public void setState(String state)
   {
      this.state = state;
   }

   /**
    * @param userId the userId to set
    */
   public void setUserId(String userId)
   {
      this.userId = userId;
   }

}
