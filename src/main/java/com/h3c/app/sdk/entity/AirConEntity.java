/*
 * Holds the state of a climate device (air conditioner, fresh air or floor heating, per
 * controlRole) as six raw int codes: role, current and set temperature, wind speed, work status
 * and work mode. Nested enums pair each code with a Chinese display name. Setters store any int
 * without checking it against the enums, and clone copies the fields by hand into a new instance.
 * Only WindSpeModeEnum can map an int back to a constant.
 */
package com.h3c.app.sdk.entity;

/**
 * 空调信息
 */
public class AirConEntity extends CloneObject {
	/**空调控制角色  1:空调; 2:新风; 3 地暖 */
	private int controlRole;
	/**当前温度*/
	private int currTemp;
	/**预设温度*/
	private int setTemp;
	/**风速模式  1:停止；2: 小风；3:中风；4:大风；5:自动*/
	private int windSpeMode;
	/**工作状态  1: 关闭 2：打开*/
	private int workStatus;
	/**工作模式  1：制热；2:制冷；3:通风*/
	private int workMode;
	

	public int getControlRole() {
		return controlRole;
	}
	public int getCurrTemp() {
		return currTemp;
	}
	public int getSetTemp() {
		return setTemp;
	}
	public int getWindSpeMode() {
		return windSpeMode;
	}
	
	public int getWorkMode() {
		return workMode;
	}
	public int getWorkStatus() {
		return workStatus;
	}
	public void setControlRole(int controlRole) {
		this.controlRole = controlRole;
	}
	public void setCurrTemp(int currTemp) {
		this.currTemp = currTemp;
	}
	public void setSetTemp(int setTemp) {
		this.setTemp = setTemp;
	}
	public void setWindSpeMode(int windSpeMode) {
		this.windSpeMode = windSpeMode;
	}
	public void setWorkMode(int workMode) {
		this.workMode = workMode;
	}
	public void setWorkStatus(int workStatus) {
		this.workStatus = workStatus;
	}
	
	
	/**
     * 创建AirC对象
	 * @param currTemp  当前温度
	 * @param setTemp  预设温度
	 * @param workMode  工作模式
	 */
	public AirConEntity(int currTemp, int setTemp, int workMode) {
		// Leaves controlRole, windSpeMode and workStatus at 0. Of these codes, 0 matches only
		// ContrlRoleEnum.NOROLE, and WindSpeModeEnum.valueof maps it to AUTO.
		super();
		this.currTemp = currTemp;
		this.setTemp = setTemp;
		this.workMode = workMode;
	}
	public AirConEntity(){
		
	}
	
	/** 
	 * 拷贝一个AirConEntity对象
	 * @return AirConEntity 空调的信息对象
	 * 
	 */
	public AirConEntity clone() {
		// Builds a fresh object instead of calling super.clone, so a field added to this class
		// must also be copied here, or clones keep its default value.
		AirConEntity airCon = new AirConEntity();
		airCon.controlRole = this.controlRole;
		airCon.currTemp = this.currTemp;
		airCon.setTemp = this.setTemp;
		airCon.windSpeMode = this.windSpeMode;
		airCon.workMode = this.workMode;
		airCon.workStatus = this.workStatus;
		
		return airCon;
	}
	
	/**
	 * 空调角色定义
	 *
	 */
	public enum ContrlRoleEnum {
		/**
		 * NOROLE shares AIRCON's display name and stands for index 0, which is the default value
		 * of controlRole.
		 */
		NOROLE("空调", 0),
        AIRCON("空调", 1),
        FRESHAIR("新风", 2),
        FLOORHEATING("地暖", 3);
		
		private String name;
	    private int index;
	    private ContrlRoleEnum(String name , int index){
	        this.name = name;
	        this.index = index;
	    }
	    public int getIndex() {
	        return index;
	    }
	    public String getName() {
	        return name;
	    }
	}

	/**
	 * 风速定义
	 * 
	 */
	public enum WindSpeModeEnum {
		STOP("停风", 1), 
		BREEZE("小风", 2), 
		STROKE("中风", 3), 
		GALE("大风", 4), 
		AUTO("自动", 5);
		
		
		private String name;
        private int index;
        private WindSpeModeEnum(String name , int index){
            this.name = name;
            this.index = index;
        }
        
        public int getIndex() {
            return index;
        }
        public String getName() {
            return name;
        }
        
        /**
         * Scans values() in order; if nothing matches it falls back to AUTO rather than null. For
         * example, valueof(3) gives STROKE, but valueof(0) or valueof(9) gives AUTO.
         */
        public static WindSpeModeEnum valueof(int index){
        	for (WindSpeModeEnum wsme : WindSpeModeEnum.values()) {
        		if(wsme.getIndex() == index){
        			return wsme;
        		}
			}
        	return AUTO;
        }
	}

	/**
	 * 工作状态
	 * 
	 */
	public enum WorkStatusEnum {
		/**
		 * Unlike WindSpeModeEnum, this enum and WorkModeEnum have no lookup from int to constant.
		 */
		CLOSE("关闭", 1), 
		OPEN("打开", 2); 
		
		private String name;
        private int index;
        private WorkStatusEnum(String name , int index){
            this.name = name;
            this.index = index;
        }
        
        public int getIndex() {
            return index;
        }
        public String getName() {
            return name;
        }
	}

	/**
	 * 工作模式
	 * 
	 */
	public enum WorkModeEnum {
		WARM("制热", 1), 
		COLD("制冷", 2),
		VENTILATE("通风", 3); 
		
		private String name;
        private int index;
        private WorkModeEnum(String name , int index){
            this.name = name;
            this.index = index;
        }
        
        public int getIndex() {
            return index;
        }
        public String getName() {
            return name;
        }
	}
	
}
