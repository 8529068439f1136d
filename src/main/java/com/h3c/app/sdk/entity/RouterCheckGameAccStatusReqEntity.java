/*
 * Request naming, by int id, which game accelerator engine to check.
 */
package com.h3c.app.sdk.entity;

public class RouterCheckGameAccStatusReqEntity extends CloneObject {
	int gameEngineId;

	public int getGameEngineId() {
		return gameEngineId;
	}

	public void setGameEngineId(int gameEngineId) {
		this.gameEngineId = gameEngineId;
	}


	/**
	 * Pairs each accelerator with index 1, 2 or 3. It has no lookup by index, so turning
	 * gameEngineId back into a constant means scanning values() and comparing getIndex.
	 */
	public enum GameEngineTypeEnum{

		CN_ACC("国服加速器", 1),
		UU_ACC ("UU加速器",2),
		FY_ACC("帆游加速器",3);

		private String name ;
		private int index ;
		private GameEngineTypeEnum( String name , int index ){
			this.name = name ;
			this.index = index ;
		}
		// 普通方法
		public int getIndex() {
			return index;
		}
		public String getName() {
			return name;
		}
	}

	@Override
	public RouterCheckGameAccStatusReqEntity clone() {
		return (RouterCheckGameAccStatusReqEntity) super.clone();
	}

}
