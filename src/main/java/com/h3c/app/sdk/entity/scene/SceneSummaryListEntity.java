/*
 * List of scene summaries. clone shallow-copies this entity, then sets a new list of cloned
 * SceneSummaryEntity objects, so the copy and the original share no list and no elements; a null
 * or empty source list becomes an empty list, and summaries whose clone returns null are omitted.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景汇总列表
 */
public class SceneSummaryListEntity extends CallResultEntity {
	private List<SceneSummaryEntity> sceneList;
	

	public List<SceneSummaryEntity> getSceneList() {
		return sceneList;
	}
	public void setSceneList(List<SceneSummaryEntity> sceneList) {
		this.sceneList = sceneList;
	}
	
	public SceneSummaryListEntity clone()
	{
		SceneSummaryListEntity tmpList;
		try
		{
			tmpList = (SceneSummaryListEntity)super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			SDKKJLoger.log(SceneSummaryListEntity.class + " clone exception!");
            return null;
		}
		
		List<SceneSummaryEntity> aryTmp = new ArrayList<SceneSummaryEntity>();
		if (sceneList != null && sceneList.size() > 0) 
		{
			for (SceneSummaryEntity scene : sceneList) 
			{
				SceneSummaryEntity tmpScene = scene.clone();
				if (tmpScene != null) 
				{
					aryTmp.add(tmpScene);
				}
			}
		}
		
		tmpList.setSceneList(aryTmp);
		return tmpList;
	}
	
}
