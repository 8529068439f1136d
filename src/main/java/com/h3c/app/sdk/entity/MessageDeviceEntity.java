/*
 * Carries one gateway's summary for a message list. It holds identity (SN, id, name, product
 * codes, primary route SN), picture and product links, online status, unread warning and log
 * counts, and the latest message text and time. Equality and hashing rest on gwName and gwSn
 * alone, so two entries with the same name and SN are equal even when their counts or last message
 * differ. A HashSet or List.contains therefore treats an entry with refreshed counts as the same
 * gateway. clone delegates to the superclass and returns the copy as this type.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

public class MessageDeviceEntity extends CallResultEntity
{
    /**
     * 网关SN
     */
    private String gwSn;

    /**
     * 网关Id
     */
    private int gateWayId;

    /**
     * 网关名称
     */
    private String gwName;

    /**
     * 网关产品系列编码
     */
    private int gwPdtSeriesNumber;

    /**
     * 网关产品编码
     */
    private int gwPdtNumber;

    /**
     * 网关主路由SN
     */
    private String primaryRouteSn;

    /**
     * 网关产品图片地址
     */
    private String picUrl;

    /**
     * 网关在线状态
     */
    private int onlineStatus;

    /**
     * 网关未读报警数量
     */
    private int warningCount;

    /**
     *网关未读日志信息数量 
     */
    private int logCount;

    /**
     * 最后一条信息内容;
     */
    private String lastMessageContent;

    /**
     * 最后一条信息时间
     */
    private String lastMessageTime;

    /**
     * 网关产品链接 
     */
    private String productUrl;

    /**
     * Requires the exact class, so an instance of a subclass is never equal to a
     * MessageDeviceEntity. Both gwName and gwSn must match, and a null field equals only a null
     * field.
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
            // A null argument is never equal, as the Object.equals contract requires.
            return false;
        }
        if (MessageDeviceEntity.class != obj.getClass())
        {
            return false;
        }
        MessageDeviceEntity other = (MessageDeviceEntity) obj;
        if (gwName == null)
        {
            if (other.gwName != null)
            {
                return false;
            }
        }
        else if (!gwName.equals(other.gwName))
        {
            return false;
        }
        if (gwSn == null)
        {
            if (other.gwSn != null)
            {
                return false;
            }
        }
        else if (!gwSn.equals(other.gwSn))
        {
            return false;
        }
        return true;
    }

    public int getGateWayId()
    {
        return gateWayId;
    }

    public String getGwName()
    {
        return gwName;
    }

    public int getGwPdtNumber()
    {
        return gwPdtNumber;
    }

    public int getGwPdtSeriesNumber()
    {
        return gwPdtSeriesNumber;
    }

    public String getGwSn()
    {
        return gwSn;
    }

    public String getLastMessageContent()
    {
        return lastMessageContent;
    }

    public String getLastMessageTime()
    {
        return lastMessageTime;
    }

    public int getLogCount()
    {
        return logCount;
    }

    public int getOnlineStatus()
    {
        return onlineStatus;
    }

    public String getPicUrl()
    {
        return picUrl;
    }

    public String getPrimaryRouteSn()
    {
        return primaryRouteSn;
    }

    public String getProductUrl()
    {
        return productUrl;
    }

    public int getWarningCount()
    {
        return warningCount;
    }

    /**
     * Mixes the same two fields as equals, so equal entries always share a hash. With both fields
     * null, the steps give 31*1+0 = 31, then 31*31+0 = 961.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((gwName == null) ? 0 : gwName.hashCode());
        result = prime * result + ((gwSn == null) ? 0 : gwSn.hashCode());
        return result;
    }

    public void setGateWayId(int gateWayId)
    {
        this.gateWayId = gateWayId;
    }

    public void setGwName(String gwName)
    {
        this.gwName = gwName;
    }

    public void setGwPdtNumber(int gwPdtNumber)
    {
        this.gwPdtNumber = gwPdtNumber;
    }

    public void setGwPdtSeriesNumber(int gwPdtSeriesNumber)
    {
        this.gwPdtSeriesNumber = gwPdtSeriesNumber;
    }

    public void setGwSn(String gwSn)
    {
        this.gwSn = gwSn;
    }

    public void setLastMessageContent(String lastMessageContent)
    {
        this.lastMessageContent = lastMessageContent;
    }

    public void setLastMessageTime(String lastMessageTime)
    {
        this.lastMessageTime = lastMessageTime;
    }

    public void setLogCount(int logCount)
    {
        this.logCount = logCount;
    }

    public void setOnlineStatus(int onlineStatus)
    {
        this.onlineStatus = onlineStatus;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public void setPrimaryRouteSn(String primaryRouteSn)
    {
        this.primaryRouteSn = primaryRouteSn;
    }

    public void setProductUrl(String productUrl)
    {
        this.productUrl = productUrl;
    }

    public void setWarningCount(int warningCount)
    {
        this.warningCount = warningCount;
    }

    /**
     * Returns the superclass copy cast to this type. If the superclass throws
     * CloneNotSupportedException, it returns null instead, so callers must check for null.
     */
    @Override
    public MessageDeviceEntity clone()
    {
        MessageDeviceEntity deviceList = null;
        try
        {
            deviceList = (MessageDeviceEntity) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Only the class name is logged; the method then falls through and returns the
            // still-null variable.
            SDKKJLoger.log(MessageDeviceEntity.class + " clone exception!");
        }

        return deviceList;
    }

}
