/*
 * Stores one air conditioner's state as int codes: current and set temperature, mode, fan speed,
 * power, machine number, control mode, inner-machine status, error code and wind direction. It
 * also holds a capability object. The nested enums list the index that the mode, fan, power and
 * wind fields are meant to hold, and clone makes a copy that also clones the capability. No method
 * here checks that an int matches an enum index.
 */
package com.h3c.app.sdk.entity;

public class RLAirconEntity extends CloneObject
{
    
    //当前温度
    private int currTemp;

    //设置温度
    private int setTemp;

    //制冷模式
    private int airConditionMode;

    //风速档位
    private int blowRateType;

    //开关状态
    private int runStatus;

    //星座信息
    private int machineNumber;
    
    //空调能力参数信息
    private CapabilityAirConEntity capability;
    
    //控制方式
    private int masterControlMode;
    
    //内机状态
    private int masterInnerMachine;
    
    //错误码
    private int errorCode;
    
    //风向
    private int windDirectionType;
    
    /**
     * 当前温度.
     * @return
     */
    public int getCurrTemp()
    {
        // Temperature getters return the raw int as stored; no unit or scaling is applied here.
        return currTemp;
    }

    
    /**
     * 设置温度.
     * @return
     */
    public int getSetTemp()
    {
        return setTemp;
    }

    
    /**
     * 制冷模式 数据为RLAirconEntity空调控制类型枚举值.
     * @return
     */
    public int getAirConditionMode()
    {
        return airConditionMode;
    }

    
    /**
     * 风速档位 数据为RLAirconEntity空调风速档位类型枚举值.
     * @return
     */
    public int getBlowRateType()
    {
        return blowRateType;
    }

    
    /**
     * 开关状态 数据为RLAirconEntity开关类型枚举值.
     * @return
     */
    public int getRunStatus()
    {
        return runStatus;
    }

    
    /**
     * 星座信息.
     * @return
     */
    public int getMachineNumber() 
    {
        return machineNumber;
    }


    
    /**
     * 空调能力参数信息.
     * @return
     */
    public CapabilityAirConEntity getCapability()
    {
        // Returns the held object itself, so changes made through it reach this entity; use clone
        // for an independent copy.
        return capability;
    }


    
    /**
     * 控制方式.
     * @return
     */
    public int getMasterControlMode()
    {
        return masterControlMode;
    }


    
    /**
     * 内机状态.
     * @return
     */
    public int getMasterInnerMachine()
    {
        return masterInnerMachine;
    }


    
    /**
     * 错误码.
     * @return
     */
    public int getErrorCode()
    {
        return errorCode;
    }


    
    /**
     * 风向 数据为RLAirconEntity空调风向控制类型枚举值.
     * @return
     */
    public int getWindDirectionType()
    {
        return windDirectionType;
    }


    /**
     * 当前温度.
     * @param currTemp
     */
    public void setCurrTemp(int currTemp)
    {
        this.currTemp = currTemp;
    }


    
    /**
     * 设置温度.
     * @param setTemp
     */
    public void setSetTemp(int setTemp)
    {
        this.setTemp = setTemp;
    }


    /**
     * 制冷模式 数据为RLAirconEntity空调控制类型枚举值.
     * @param airConditionMode
     */
    public void setAirConditionMode(int airConditionMode)
    {
        this.airConditionMode = airConditionMode;
    }


    /**
     * 风速档位 数据为RLAirconEntity空调风速档位类型枚举值.
     * @param blowRateType
     */
    public void setBlowRateType(int blowRateType)
    {
        this.blowRateType = blowRateType;
    }


    /**
     * 开关状态 数据为RLAirconEntity开关类型枚举值.
     * @param runStatus
     */
    public void setRunStatus(int runStatus)
    {
        this.runStatus = runStatus;
    }


    
    /**
     * 星座信息.
     * @param machineNumber
     */
    public void setMachineNumber(int machineNumber)
    {
        this.machineNumber = machineNumber;
    }


    
    /**
     * 空调能力参数信息.
     * @param capability
     */
    public void setCapability(CapabilityAirConEntity capability)
    {
        // Stores the reference as given; clone later copies it through
        // CapabilityAirConEntity.clone.
        this.capability = capability;
    }


    
    /**
     * 控制方式.
     * @param masterControlMode
     */
    public void setMasterControlMode(int masterControlMode)
    {
        this.masterControlMode = masterControlMode;
    }


    
    /**
     * 内机状态.
     * @param masterInnerMachine
     */
    public void setMasterInnerMachine(int masterInnerMachine)
    {
        this.masterInnerMachine = masterInnerMachine;
    }


    
    /**
     * 错误码.
     * @param errorCode
     */
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }


    
    /**
     * 风向 数据为RLAirconEntity空调风向控制类型枚举值.
     * @param windDirectionType
     */
    public void setWindDirectionType(int windDirectionType)
    {
        this.windDirectionType = windDirectionType;
    }


    /**
     * machineNumber 参数未被使用.
     */
    public RLAirconEntity(int currTemp, int setTemp,int airConditionMode,int runStatus,int machineNumber,int blowRateType)
    {
        // Only five fields are stored. capability stays null, and masterControlMode,
        // masterInnerMachine, errorCode, windDirectionType and machineNumber stay 0.
        this.currTemp = currTemp;
        this.setTemp = setTemp;
        this.airConditionMode = airConditionMode;
        this.runStatus = runStatus;
        this.blowRateType = blowRateType;
    }
    
    /**
     * <默认构造函数>.
     */

    public RLAirconEntity()

    {
    	
    }
    
    
    /**
     * Copies all ten int fields by value and replaces capability with its own clone, cast from the
     * result of CapabilityAirConEntity.clone.
     */
    @Override
    public RLAirconEntity clone()
    {
        // Built with the no-argument constructor rather than a superclass copy, so every field
        // must be copied by hand below. A field added to the class but left out here would read 0
        // or null in clones.
        RLAirconEntity rlAirconEntity = new RLAirconEntity();
        rlAirconEntity.airConditionMode = this.airConditionMode;
        rlAirconEntity.blowRateType = this.blowRateType;
        rlAirconEntity.currTemp = this.currTemp;
        rlAirconEntity.machineNumber = this.machineNumber;
        rlAirconEntity.runStatus = this.runStatus;
        rlAirconEntity.setTemp = this.setTemp;
        // With no capability, or when the capability's clone returns null, the copy's capability
        // stays null rather than sharing this object's.
        if(capability != null)
        {
            CapabilityAirConEntity temp = (CapabilityAirConEntity)capability.clone();
            if(temp != null)
            {
                rlAirconEntity.capability = temp;
            }
        }
        rlAirconEntity.masterControlMode=this.masterControlMode;
        rlAirconEntity.masterInnerMachine=this.masterInnerMachine;
        rlAirconEntity.errorCode=this.errorCode;
        rlAirconEntity.windDirectionType=this.windDirectionType;
        return rlAirconEntity;
    }
    
    
    /**
     * 风向
     * @ClassName: WindDirectionEnum 
     */
    public enum WindDirectionEnum
    {
        /**
         * Indices 1 to 3 are the values for windDirectionType; its default of 0 matches none of
         * them.
         */
        WIND_HORIZONTAL("水平风", 1),
        WIND_WERTICAL("垂直风", 2),
        WIND_SWING("摇摆风", 3),
        ;
        private String name;
        private int index;

        // 构造方法
        private WindDirectionEnum(String name, int index) {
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
    /*
     * 空调风速档位类型
     */
    public enum BlowRateEnum
    {
        /**
         * Five fan speeds for blowRateType, where each index equals the speed number in its label,
         * from 1 to 5.
         */
        BLOWRATE_LLOW("1速", 1),
        BLOWRATE_LOW("2速", 2),
        BLOWRATE_NORMALL("3速", 3),
        BLOWRATE_HIGH("4速", 4),
        BLOWRATE_HHIGH("5速", 5)
        ;
        private String name;
        private int index;

        // 构造方法
        private BlowRateEnum(String name, int index) {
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
    
    /*
     * 空调运行状态类型
     */
    public enum RunStatusEnum
    {
        /**
         * CLOSE is 1 and OPEN is 2 for runStatus, so a runStatus of 0 matches neither.
         */
        CLOSE("关闭", 1),
        OPEN("打开", 2);
        private String name;
        private int index;

        // 构造方法
        private RunStatusEnum(String name, int index) {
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
     * 空调控制类型
     * @ClassName: ControlModeEnum 
     * @Description: 制热，制冷，通风，除湿，自动
     */
    public enum ControlModeEnum
    {
        /**
         * Indices 1 to 5 for airConditionMode, in order: heat, cool, fan, dry and auto.
         */
        MODE_SUN("制热", 1),
        MODE_SNOW("制冷", 2),
        MODE_WIND("通风", 3),
        MODE_DRY("除湿", 4),
        MODE_AUTO("自动", 5),
        ;

        private String name;
        private int index;

        // 构造方法
        private ControlModeEnum(String name, int index) {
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
