/*
 * One scene task: name, id, start condition and status. equals and hashCode use sceneId alone, so
 * two tasks with the same id count as one set entry or map key whatever their other fields. clone
 * returns a shallow copy, which is complete because the fields are ints and an immutable String.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 场景任务
 */
public class SceneWorkEntity extends CallResultEntity {
	private String sceneName = ""; // 场景名称
	private int sceneId; // 场景id
	private int startCondition; // 启动条件

	public int getSceneId() {
		return sceneId;
	}

	public String getSceneName() {
		return sceneName;
	}

	public int getSceneStatus() {
		return sceneStatus;
	}

	public int getStartCondition() {
		return startCondition;
	}

	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	public void setSceneStatus(int sceneStatus) {
		this.sceneStatus = sceneStatus;
	}

	public void setStartCondition(int startCondition) {
		this.startCondition = startCondition;
	}

	/**
	 * sceneId 3 gives 31 + 3 = 34, matching equals since both depend on sceneId only.
	 */
	@Override
	public int hashCode() {
		return 31 + sceneId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (SceneWorkEntity.class != obj.getClass())
			return false;
		SceneWorkEntity other = (SceneWorkEntity) obj;
		if (sceneId != other.sceneId)
			return false;
		return true;
	}

	public SceneWorkEntity() {
	}

	public SceneWorkEntity(int sceneId) {
		this.sceneId = sceneId;
	}

	public SceneWorkEntity clone() {
		SceneWorkEntity tmp;
		try {
			tmp = (SceneWorkEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			SDKKJLoger.log(SceneWorkEntity.class + " clone exception!");
			return null;
		}

		return tmp;
	}

	/**
	 * Declared after the methods but still an ordinary instance field; it is 0 until set.
	 */
	private int sceneStatus; // 场景状态 1 创建中 2 已创建 5 已删除
}
