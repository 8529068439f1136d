/*
 * List of scene tasks with a separate count. clone deep-copies the list by cloning each
 * SceneWorkEntity into a new list, dropping any that clone to null; sceneNum is copied as is.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景任务列表
 */
public class SceneWorkListEntity extends CallResultEntity {
	private int sceneNum;
	private List<SceneWorkEntity> sceneList;

	public int getSceneNum() {
		return sceneNum;
	}

	public List<SceneWorkEntity> getSceneList() {
		return sceneList;
	}

	public void setSceneNum(int sceneNum) {
		this.sceneNum = sceneNum;
	}

	public void setSceneList(List<SceneWorkEntity> sceneList) {
		this.sceneList = sceneList;
	}

	/**
	 * Declared to return Object, so callers must cast the result to SceneWorkListEntity, unlike
	 * the other list entities here whose clone returns their own type.
	 */
	@Override
	public Object clone() {
		SceneWorkListEntity tmpList;
		try {
			tmpList = (SceneWorkListEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			SDKKJLoger.log(SceneWorkListEntity.class + " clone exception!");
			return null;
		}

		List<SceneWorkEntity> aryTmp = new ArrayList<SceneWorkEntity>();
		if (sceneList != null && sceneList.size() > 0) {
			for (SceneWorkEntity sceneWorkEntity : sceneList) {
				SceneWorkEntity tmpWork = sceneWorkEntity.clone();
				if (tmpWork != null) {
					aryTmp.add(tmpWork);
				}
			}
		}

		tmpList.setSceneList(aryTmp);
		return tmpList;
	}

}
