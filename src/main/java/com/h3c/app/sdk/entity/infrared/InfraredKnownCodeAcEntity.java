/*
 * Holds an air conditioner controlled through known infrared codes: device id, bound port, brand,
 * and an AirCondition with its current settings and capability. Three nested enums give the
 * 1-based codes for power state, mode and wind speed, each with a display name, and the static
 * switchIntegerTo* methods map an int code back to an enum constant. clone copies the entity and
 * deep-copies the AirCondition and its capability.
 */
package com.h3c.app.sdk.entity.infrared;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 空调属性实体类
 * 
 * 
 */
@SuppressWarnings("serial")
public class InfraredKnownCodeAcEntity extends CloneObject {

	private int devid;
	private int bindportnum;
	private int elebrand;
	private AirCondition airCondition;

	/**
	 * CLOSE is 1 and OPEN is 2; 0 has no constant.
	 */
	public static enum WorkStatusEnum {

		CLOSE("关", 1), OPEN("开", 2);

		WorkStatusEnum(String name, int index) {
			this.name = name;
			this.index = index;
		}

		private String name;
		private int index;

		public int getIndex() {
			return index;
		}

		public String getName() {
			return name;
		}
	}

	public static enum ConModeEnum {

		MODE_SUN("制热", 1), MODE_SNOW("制冷", 2), MODE_WIND("送气", 3), MODE_DRY(
				"除湿", 4);

		ConModeEnum(String name, int index) {
			this.name = name;
			this.index = index;
		}

		private String name;
		private int index;

		public int getIndex() {
			return index;
		}

		public String getName() {
			return name;
		}
	}

	public static enum WindSpeedEnum {

		SLIENCE("静音", 1), AUTO("自动", 2), LOW("低", 3), NORMAL("中", 4), HIGH("高", 5);

		WindSpeedEnum(String name, int index) {
			this.name = name;
			this.index = index;
		}

		private String name;
		private int index;

		public int getIndex() {
			return index;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Scans the constants in declaration order and returns the first whose index equals the value.
	 * Null input, or a code with no constant, gives null: for example, 2 gives OPEN and 3 gives
	 * null.
	 */
	public static WorkStatusEnum switchIntegerToStatus(Integer integer) {

		if (integer == null)
			return null;
		WorkStatusEnum temp;
		for (WorkStatusEnum item : WorkStatusEnum.values()) {
			temp = item;
			if (temp.getIndex() == integer)
				return temp;
		}

		return null;
	}

	public static ConModeEnum switchIntegerToMode(Integer integer) {

		if (integer == null)
			return null;
		ConModeEnum temp;
		for (ConModeEnum item : ConModeEnum.values()) {
			temp = item;
			if (temp.getIndex() == integer)
				return temp;
		}

		return null;
	}

	/**
	 * Same linear lookup as the two methods above; 3 gives LOW, while 0 or 6 gives null.
	 */
	public static WindSpeedEnum switchIntegerToSpeed(Integer integer) {

		if (integer == null)
			return null;

		WindSpeedEnum temp;
		for (WindSpeedEnum item : WindSpeedEnum.values()) {
			temp = item;
			if (temp.getIndex() == integer)
				return temp;
		}

		return null;
	}

	public AirCondition getAirCondition() {
		return airCondition;
	}

	public int getBindportnum() {
		return bindportnum;
	}

	public int getDevid() {
		return devid;
	}

	public int getElebrand() {
		return elebrand;
	}

	public void setAirCondition(AirCondition airCondition) {
		this.airCondition = airCondition;
	}

	public void setBindportnum(int bindportnum) {
		this.bindportnum = bindportnum;
	}

	public void setDevid(int devid) {
		this.devid = devid;
	}

	public void setElebrand(int elebrand) {
		this.elebrand = elebrand;
	}

	/**
	 * Copies the three ints and replaces airCondition with its own clone, so changing the copy's
	 * settings does not touch the original.
	 */
	@Override
	public InfraredKnownCodeAcEntity clone() {
		InfraredKnownCodeAcEntity temp = new InfraredKnownCodeAcEntity();
		temp.bindportnum = this.bindportnum;
		temp.devid = this.devid;
		temp.elebrand = this.elebrand;
		temp.airCondition = this.airCondition == null ? null : this.airCondition.clone();
		return temp;
	}

	/**
	 * An inner, not static, class: each instance belongs to an enclosing entity, so outside code
	 * must create it as entity.new AirCondition().
	 */
	public class AirCondition {
		/*
		 * 设置温度
		 */
		private int setTemp;
		/*
		 * 风速
		 */
		private int windSpeed;
		/*
		 * 工作模式
		 */
		private int workMode;
		/*
		 * 工作状态
		 */
		private int workStatus;
		
		private CapabilityInfraredAirConEntity capability;

		public CapabilityInfraredAirConEntity getCapability() {
            return capability;
        }

        public int getSetTemp() {
			return setTemp;
		}

		public int getWindSpeed() {
			return windSpeed;
		}

		public int getWorkMode() {
			return workMode;
		}

		public int getWorkStatus() {
			return workStatus;
		}

		public void setCapability(CapabilityInfraredAirConEntity capability) {
            this.capability = capability;
        }

        public void setSetTemp(int setTemp) {
			this.setTemp = setTemp;
		}

		public void setWindSpeed(int windSpeed) {
			this.windSpeed = windSpeed;
		}

		public void setWorkMode(int workMode) {
			this.workMode = workMode;
		}

		public void setWorkStatus(int workStatus) {
			this.workStatus = workStatus;
		}

		/**
		 * Copies the four ints and clones the capability; because
		 * CapabilityInfraredAirConEntity.clone can return null, the copy may then keep a null
		 * capability. The new object is created with this AirCondition's enclosing entity, not
		 * with the entity that InfraredKnownCodeAcEntity.clone is building.
		 */
		@Override
		public AirCondition clone() {

			AirCondition temp = new AirCondition();
			temp.setTemp = this.setTemp;
			temp.windSpeed = this.windSpeed;
			temp.workMode = this.workMode;
			temp.workStatus = this.workStatus;
			if (capability != null) {
			    Object tempObj = capability.clone();
			    if (tempObj != null) {
			        temp.capability = (CapabilityInfraredAirConEntity) tempObj;
			    }
			}
			return temp;
		}
	}

}
