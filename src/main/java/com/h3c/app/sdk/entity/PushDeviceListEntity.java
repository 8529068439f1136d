/*
 * Describes a pushed device change: the message type, the reporting gateway's SN, and lists of
 * changed devices and groups. clone produces a copy whose two lists are new lists of element
 * clones. Editing the copy's devices or groups therefore leaves this message untouched.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.msg.ReceiveMsgTypeEnum;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 主动推送的设备变化信息
 * @ClassName: PushDeviceListEntity
 */
public class PushDeviceListEntity extends CallResultEntity
{
	/** 推送的信息类型 */
    private ReceiveMsgTypeEnum msgPushType;

    /** 上报新增或删除设备的网关标识 SN */
    private String gwSn;
    
    /** 状态发生改变的设备对象列表 */
    private List<DeviceEntity>appliances;
    
    /** 状态发生改变的组对象列表 */
    private List<DeviceGroup> groups;
    
    /**
     * 空构造
     */
    public PushDeviceListEntity()
    {
    	
    }
    
    /**
     * Sets only the SN and message type; appliances and groups stay null until their setters run.
     */
    public PushDeviceListEntity(String gwsn, ReceiveMsgTypeEnum type)
    {
    	this.gwSn = gwsn;
    	this.msgPushType = type;
    }

	public List<DeviceEntity> getAppliances()
	{
		return appliances;
	}

	public List<DeviceGroup> getGroups()
	{
		return groups;
	}

	public String getGwSn()
	{
		return gwSn;
	}

	/**
	 * @return the msgPushType
	 */
	public ReceiveMsgTypeEnum getMsgPushType()
	{
		return msgPushType;
	}

	public void setAppliances(List<DeviceEntity> appliances)
	{
		this.appliances = appliances;
	}

	public void setGroups(List<DeviceGroup> groups) 
	{
		this.groups = groups;
	}

	public void setGwSn(String gwSn)
	{
		this.gwSn = gwSn;
	}

	/**
	 * @param msgPushType the msgPushType to set
	 */
	public void setMsgPushType(ReceiveMsgTypeEnum msgPushType)
	{
		this.msgPushType = msgPushType;
	}
	
	/**
	 * Starts from the superclass copy, then replaces both lists with fresh ones. If the superclass
	 * throws CloneNotSupportedException, the failure is logged and null is returned.
	 */
	@Override
    public PushDeviceListEntity clone()
    {
        PushDeviceListEntity deviceList = null;
        try
        {
        	deviceList = (PushDeviceListEntity) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            SDKKJLoger.log(PushDeviceListEntity.class + " clone exception!");
            return null;
        }
        List<DeviceEntity> applianceList = new ArrayList<DeviceEntity>();
        List<DeviceGroup> groupList = new ArrayList<DeviceGroup>();
        
        // A null or empty source list yields an empty list in the copy, and any element whose
        // clone returns null is dropped.
        if( this.appliances != null && this.appliances.size() > 0 )
        {
            for(DeviceEntity deviceCloneItem : this.appliances)
            {
                DeviceEntity cloneDevice = deviceCloneItem.clone();
                
                if(cloneDevice != null)
                {
                    applianceList.add(cloneDevice);
                }
            }
        }
        if( this.groups != null && this.groups.size() > 0 )
        {
            for(DeviceGroup group : this.groups)
            {
                DeviceGroup cloneGroup = group.clone();
                
                if( cloneGroup != null )
                {
                	groupList.add(cloneGroup);
                }
            }
        }
        // gwSn is not set here, so the copy holds whatever the superclass clone gave it, while
        // msgPushType is set explicitly.
        deviceList.setAppliances(applianceList);
        deviceList.setGroups(groupList);
        deviceList.setMsgPushType(msgPushType);
        return deviceList;
    }
}
