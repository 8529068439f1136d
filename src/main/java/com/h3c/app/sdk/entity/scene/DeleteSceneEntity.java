/*
 * Request entity listing the ids of scenes to delete, with a separate count in sceneNum. clone
 * copies the fields, then builds a new list of SceneId copies, so the copy never shares its list
 * with the original.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除场景(包括自动化、场景、场景条件和限制)
 *
 */
public class DeleteSceneEntity extends CallResultEntity {
	private int sceneNum;    // 场景个数
	/**
	 * Starts as an empty list so the no-argument constructor never leaves it null; the
	 * two-argument constructor and the setter may still store null.
	 */
	private List<SceneId> sceneList= new ArrayList<DeleteSceneEntity.SceneId>();   // 要删除的场景id

	public List<SceneId> getSceneList() {
		return sceneList;
	}
	public int getSceneNum() {
		return sceneNum;
	}
	public void setSceneList(List<SceneId> sceneList) {
		this.sceneList = sceneList;
	}
	public void setSceneNum(int sceneNum) {
		this.sceneNum = sceneNum;
	}
	
	public DeleteSceneEntity()
	{}
	public DeleteSceneEntity(int sceneNum, List<SceneId> sceneList)
	{
		this.sceneNum = sceneNum;
		this.sceneList = sceneList;
	}
	
	public DeleteSceneEntity clone()
	{
		DeleteSceneEntity tmp = null;
		try
		{
			tmp = (DeleteSceneEntity)super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			SDKKJLoger.log(DeleteSceneEntity.class + " clone exception!");
            return null;
		}
		
		// A null or empty source list yields an empty list in the copy; any SceneId whose clone
		// returns null is skipped, so sceneNum and the list size can differ.
		List<SceneId> aryTmp = new ArrayList<DeleteSceneEntity.SceneId>();
		if (sceneList != null && sceneList.size() > 0) 
		{
			for (SceneId sceneId : sceneList) 
			{
				SceneId tmpId = sceneId.clone();
				if (tmpId != null) 
				{
					aryTmp.add(tmpId);
				}
			}
		}
		
		tmp.setSceneList(aryTmp);
		return tmp;
	}

	/**
	 * Static nested class, so it can be built without an enclosing DeleteSceneEntity; it holds a
	 * single int, so the shallow copy from super.clone is already a full copy.
	 */
	public static class SceneId implements Cloneable
	{
		private int sceneId;

		public int getSceneId() {
			return sceneId;
		}
		public void setSceneId(int sceneId) {
			this.sceneId = sceneId;
		}
		
		public SceneId(int sceneId) 
		{
			this.sceneId = sceneId;
		}
		
		public SceneId()
		{}
		
		@Override
		public SceneId clone()
		{
			try
			{
				return (SceneId) super.clone();
			}
			catch ( CloneNotSupportedException e )
			{
				SDKKJLoger.log(SceneId.class + " clone exception!");
				return null;
			}
		}
	}
	
}
