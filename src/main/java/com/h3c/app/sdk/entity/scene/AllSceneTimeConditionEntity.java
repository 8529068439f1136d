/*
 * Holds a list of scene time conditions and a count, and can deep-copy them. clone makes a
 * field-by-field copy through Object.clone, then gives the copy a fresh list filled with a clone
 * of each SceneTimeCondition, so editing the copy's timers leaves the original's untouched.
 * timerNum is copied as is and is not recomputed from the list.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取所有场景时间条件
 */
public class AllSceneTimeConditionEntity extends CallResultEntity {
	private List<SceneTimeCondition> timerList;
	private int timerNum;
	
	public List<SceneTimeCondition> getTimerList() {
		return timerList;
	}
	public int getTimerNum() {
		return timerNum;
	}
	public void setTimerList(List<SceneTimeCondition> timerList) {
		this.timerList = timerList;
	}
	public void setTimerNum(int timerNum) {
		this.timerNum = timerNum;
	}
	
    @Override
    public AllSceneTimeConditionEntity clone()
    {
        AllSceneTimeConditionEntity tmp;
        try
        {
        	tmp = (AllSceneTimeConditionEntity)super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
        	SDKKJLoger.log(AllSceneTimeConditionEntity.class + " clone exception!");
            return null;
        }
        // The new list is always set, so even when the source list is null the copy gets an empty
        // list rather than null.
        tmp.timerList = new ArrayList<SceneTimeCondition>();
        if(timerList == null || timerList.size() <= 0)
        {
        	return tmp;
        }
        else 
        {
        	for (SceneTimeCondition timer : timerList) 
        	{
        		// SceneTimeCondition.clone returns Object, hence the cast; a timer whose clone
        		// comes back null is left out, so the copy may hold fewer entries than timerNum
        		// says.
        		SceneTimeCondition tmpTimer = (SceneTimeCondition) timer.clone();
        		if (tmpTimer!= null) 
        		{
        			tmp.timerList.add(tmpTimer);
        		}
			}
		}
        return tmp;
    }
	
	
	/**
	 * Inner (non-static) class: each instance keeps a hidden reference to its enclosing entity,
	 * and its shallow clone still points at that same enclosing instance, not at the entity that
	 * owns the copied list.
	 */
	public class SceneTimeCondition implements Cloneable
	{
		private int hour;
		private int minute;
		private int week = 1;    // 1~7 表示星期天，周一到周六；  一个位表示
		private int sceneId;    // 自动化id
		
		public int getHour() {
			return hour;
		}
		public int getMinute() {
			return minute;
		}
		public int getSceneId() {
			return sceneId;
		}
		public int getWeek() {
			return week;
		}
		public void setHour(int hour) {
			this.hour = hour;
		}
		public void setMinute(int minute) {
			this.minute = minute;
		}
		public void setSceneId(int sceneId) {
			this.sceneId = sceneId;
		}
		public void setWeek(int week) {
			this.week = week;
		}
		
		@Override
		public Object clone()
		{
			SceneTimeCondition tmp;
			try 
			{
				tmp = (SceneTimeCondition)super.clone();
			}
			catch (CloneNotSupportedException e) {
				SDKKJLoger.log(SceneTimeCondition.class + " clone exception!");
				return null;
			}
			
			return tmp;
		}
	}

}
