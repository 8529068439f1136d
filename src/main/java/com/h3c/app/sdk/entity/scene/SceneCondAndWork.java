/*
 * Bundles a scene id with its time-condition entity and its work-list entity. clone copies only
 * this wrapper: the copy refers to the same SceneTimeConditionEntity and SceneWorkListEntity
 * objects as the original, so changing either through the copy also changes it for the original.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 根据场景id依次获取场景时间条件和场景任务；
 *
 */
public class SceneCondAndWork extends CallResultEntity {
	private int sceneId;
	private SceneTimeConditionEntity timerInfo;
	private SceneWorkListEntity sceneInfo;
	
	public int getSceneId() {
		return sceneId;
	}
	public SceneTimeConditionEntity getTimerInfo() {
		return timerInfo;
	}
	public SceneWorkListEntity getSceneInfo() {
		return sceneInfo;
	}
	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}
	public void setTimerInfo(SceneTimeConditionEntity timerInfo) {
		this.timerInfo = timerInfo;
	}
	public void setSceneInfo(SceneWorkListEntity sceneInfo) {
		this.sceneInfo = sceneInfo;
	}
	
    public SceneCondAndWork clone()
    {
    	SceneCondAndWork tmp;
        try
        {
        	tmp = (SceneCondAndWork)super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
        	SDKKJLoger.log(SceneCondAndWork.class + " clone exception!");
            return null;
        }
        
        // super.clone already carried both references over; these setters store the same objects
        // again and do not copy them.
        if (timerInfo != null) 
        {
        	tmp.setTimerInfo(timerInfo);
		}
        if (sceneInfo != null) 
        {
        	tmp.setSceneInfo(sceneInfo);
		}
        
        return tmp;
    }
    
    public SceneCondAndWork()
    {}
    public SceneCondAndWork(int sceneId)
    {
    	this.sceneId = sceneId;
    }
}
