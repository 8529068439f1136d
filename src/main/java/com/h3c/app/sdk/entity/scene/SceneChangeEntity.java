/*
 * Carries a scene id and a change id, with equality and hashing taken from the scene id alone.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 自动化相关参数
 */
public class SceneChangeEntity extends CallResultEntity
{
	private int changeId;
	private int sceneId;

    /**
     * Both fields are ints, so the shallow copy is complete; returns null when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch ( CloneNotSupportedException e ) {
			SDKKJLoger.log( SceneChangeEntity.class + " clone exception!" );
            return null;
        }
    }

    /**
     * Matches equals by using only sceneId: sceneId 7 gives 31 + 7 = 38, whatever changeId holds.
     */
    @Override
    public int hashCode() {
        return 31 + sceneId;
    }

    /**
     * Equal only when of exactly this class and sharing sceneId; changeId is ignored, so ids (7,
     * 1) and (7, 2) compare equal and collapse into one entry in a HashSet.
     */
    @Override
    public boolean equals( Object obj ) {
        if( this == obj )
            return true;
        if( obj == null )
            return false;
        if( SceneChangeEntity.class != obj.getClass() )
            return false;
        SceneChangeEntity other = (SceneChangeEntity)obj;
        if( sceneId != other.sceneId )
            return false;
        return true;
    }

    public int getChangeId() {
		return changeId;
	}
	public int getSceneId() {
		return sceneId;
	}
	public void setChangeId(int changeId) {
		this.changeId = changeId;
	}
	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}
	
}
