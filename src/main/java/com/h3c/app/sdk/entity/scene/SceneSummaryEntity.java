/*
 * Summary of one scene: name, icon name, id, status, linked automation id, counts of linked scenes
 * and devices, and start condition. Equality and hashing rest on sceneId only, so collections
 * treat summaries with the same id as one entry. Every field is an int or an immutable String, so
 * clone's shallow copy needs no further work.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

public class SceneSummaryEntity extends CallResultEntity
{
	// 场景名
	private String sceneName = "";
	/**
	 * Both name fields default to empty strings rather than null, so summaries from the
	 * no-argument or id constructor return non-null names until set.
	 */
	private String pictureName = "";  // 图标名，用于获取base64文件
	
	// 场景id
	private int sceneId;
	
	// 场景状态  
	private int sceneStatus;    // 1-创建中 2-已创建  5-已删除  不支持3，4
	
	// 场景关联
	private int changeId;    // 自动化id
	private int missionSceneNum;   // 与之关联的场景数
	private int missionDeviceNum;   // 与之关联的设备个数
	
	// 启动条件
	private int startCondition;

	public int getChangeId() 
	{
		return changeId;
	}

	public int getMissionDeviceNum() 
	{
		return missionDeviceNum;
	}

	public int getMissionSceneNum() 
	{
		return missionSceneNum;
	}

	public String getPictureName() 
	{
		return pictureName;
	}

	public int getSceneId() 
	{
		return sceneId;
	}

	public String getSceneName() 
	{
		return sceneName;
	}

	public int getSceneStatus()
	{
		return sceneStatus;
	}

	public int getStartCondition()
	{
		return startCondition;
	}

	public void setChangeId(int changeId) 
	{
		this.changeId = changeId;
	}

	public void setMissionDeviceNum(int missionDeviceNum) 
	{
		this.missionDeviceNum = missionDeviceNum;
	}

	public void setMissionSceneNum(int missionSceneNum) 
	{
		this.missionSceneNum = missionSceneNum;
	}

	public void setPictureName(String pictureName) 
	{
		this.pictureName = pictureName;
	}

	public void setSceneId(int sceneId) 
	{
		this.sceneId = sceneId;
	}

	public void setSceneName(String sceneName) 
	{
		this.sceneName = sceneName;
	}

	public void setSceneStatus(int sceneStatus) 
	{
		this.sceneStatus = sceneStatus;
	}

	public void setStartCondition(int startCondition) 
	{
		this.startCondition = startCondition;
	}

    /**
     * Consistent with equals: sceneId 12 hashes to 31 + 12 = 43 regardless of name, status or
     * counts.
     */
    @Override
    public int hashCode()
    {
        return 31 + sceneId;
    }

    /**
     * Requires the exact class, so a subclass instance is never equal to a SceneSummaryEntity;
     * only sceneId is compared, so a renamed copy still equals the original.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        if ( SceneSummaryEntity.class != obj.getClass() )
            return false;
        SceneSummaryEntity other = (SceneSummaryEntity)obj;
        if ( sceneId != other.sceneId )
            return false;
        return true;
    }

    /**
     * Logs and returns null when super.clone refuses; otherwise the field-by-field copy is
     * returned as is.
     */
    public SceneSummaryEntity clone()
	{
		SceneSummaryEntity tmp;
		try
		{
			tmp = (SceneSummaryEntity)super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			SDKKJLoger.log(SceneSummaryEntity.class + " clone exception!");
            return null;
		}
		
		return tmp;
	}
    
    public SceneSummaryEntity() {}
    /**
     * Builds a summary carrying only an id, with the other ints at 0 and names empty, which is
     * enough for equals and hashCode lookups.
     */
    public SceneSummaryEntity(int sceneId)
    {
    	this.sceneId = sceneId;
    }
    /**
     * Leaves sceneId at 0, so all summaries built this way are equal to each other until an id is
     * set.
     */
    public SceneSummaryEntity(String sceneName, String pictureName)
    {
    	this.sceneName = sceneName;
    	this.pictureName = pictureName;
    }
}
