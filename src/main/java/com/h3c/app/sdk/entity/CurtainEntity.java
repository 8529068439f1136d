/*
 * Holds a curtain's state as four int fields and defines two enums, each pairing a Chinese label
 * with an int index, for the control flag and the current status. The fields are typed as int
 * rather than as these enums, so a stored value is matched to a constant through its getIndex().
 * clone copies the four fields into a fresh instance by hand.
 */
package com.h3c.app.sdk.entity;

/**
 * 窗帘实体类
 *
 */
public class CurtainEntity extends CloneObject
{
    /**
     * 窗帘控制标志
     *
     */
    public enum CurtainControlFlagEnum 
    {
        /**
         *可控
         */
        CONTROL("可控",1),

        /**
         *不可控
         */
        NO_CONTROL("不可控",2),

        /**
         *测量中
         */
        MEASURING("测量中",3);
        
        /**
         * 名字
         */
        private String name;
        
        /**
         * 索引
         */
        private int index;
        /**
         * Indices start at 1, not 0, so getIndex() is always ordinal() plus one; for example,
         * MEASURING has ordinal() 2 and getIndex() 3, and a stored 0 matches no constant.
         */
        CurtainControlFlagEnum(String name,  int index){
            this.name = name;
            this.index = index;
        }
        
        /**
         * 获取索引
         *
         * @return 索引
         */
        public int getIndex() {
            return index;
        }

        
        /**
         * 获取名字
         *
         * @return 名字
         */
        public String getName() {
            return name;
        }
    }
    
    /**
     * 窗帘当前状态
     *
     */
    public enum CurtainCurStatusEnum 
    {
        /**
         * 关闭
         */
        CLOSE("关闭",1),

        /**
         *  开启
         */
        OPEN("开启",2),

        /**
         *  停止
         */
        STOP("停止",3),

        /**
         *  部分打开
         */
        PART("部分打开",4);
        
        /**
         * 名字
         */
        private String name;
        
        /**
         * 索引
         */
        private int index;
        /**
         * The numbering here also starts at 1, so PART has ordinal() 3 but getIndex() 4; compare
         * with getIndex(), never with ordinal().
         */
        CurtainCurStatusEnum(String name,  int index){
            this.name = name;
            this.index = index;
        }
        
        
        /**
         *获取索引
         *
         * @return 索引
         */
        public int getIndex() {
            return index;
        }

        
        /**
         * 获取名字
         *
         * @return 名字
         */
        public String getName() {
            return name;
        }
     }
    
    /**
     * 是否可控
     */
    private int controlFlag;
    
    /**
     * 设备状态
     */
    private int workStatus;
    
    /**
     * 窗帘开合度
     */
    private int openRatio;
    
    /**
     * 窗帘模式
     */
    private int curtain_mode;
    
    /**
     * 构造函数
     */
    public CurtainEntity()
    {
        
    }

    /**
     * 获取是否可控
     *
     * @return 是否可控
     */
    public int getControlFlag()
    {
        return controlFlag;
    }
    
    /**
     * 获取窗帘模式
     *
     * @return 窗帘模式
     */
    public int getCurtain_mode()
    {
        return curtain_mode;
    }

    /**
     * 获取窗帘开合度
     *
     * @return 窗帘开合度
     */
    public int getOpenRatio()
    {
        // No range is enforced on the opening ratio; any int that was set is returned unchanged.
        return openRatio;
    }

    /**
     * 获取设备状态
     *
     * @return 设备状态
     */
    public int getWorkStatus()
    {
        return workStatus;
    }

    /**
     * 设置是否可控
     *
     * @param controlFlag 是否可控
     */
    public void setControlFlag(int controlFlag)
    {
        this.controlFlag = controlFlag;
    }

    /**
     * 设置窗帘模式
     *
     * @param curtain_mode 窗帘模式
     */
    public void setCurtain_mode(int curtain_mode)
    {
        this.curtain_mode = curtain_mode;
    }
    
    /**
     * 设置窗帘开合度
     *
     * @param openRatio 窗帘开合度
     */
    public void setOpenRatio(int openRatio)
    {
        this.openRatio = openRatio;
    }

    /**
     * 设置设备状态
     *
     * @param workStatus 设备状态
     */
    public void setWorkStatus(int workStatus)
    {
        this.workStatus = workStatus;
    }

    /**
     * The copy is built with new and explicit assignments rather than super.clone(), so any field
     * added to this class must also be copied here, or the clone will silently keep that field's
     * default of 0. The return type is narrowed to CurtainEntity, so callers need no cast.
     */
    @Override
    public CurtainEntity clone()
    {
        CurtainEntity res = new CurtainEntity();
        res.controlFlag = this.controlFlag;
        res.workStatus  = this.workStatus;
        res.openRatio   = this.openRatio;
        res.curtain_mode= this.curtain_mode;
		return res;
    }
    
}
