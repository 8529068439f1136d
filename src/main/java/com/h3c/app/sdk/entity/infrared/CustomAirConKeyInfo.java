/*
 * Describes one learned key of a custom air conditioner remote: its id, read-code state and guide
 * command, a sort count, and the work mode, temperature and wind speed the key stands for. It
 * extends no SDK base class and copies itself through its own clone.
 */
package com.h3c.app.sdk.entity.infrared;

public class CustomAirConKeyInfo {
    /*
     * 按键id编号
     */
    private int Id;
    /*
     * 读码状态
     */
    private int St;
    /*
     * 读码向导命令
     */
    private int Cd;
    
    private int sortCnt;
    /*
     * 工作模式 1:制热  2:制冷 3：送风 4：除湿
     */
    private int workmode;
    /*
     * 温度区间
     */
    private int temperature;
    /*
     * 风速
     */
    private int blowRate;
    
    
    public int getBlowRate() {
		return blowRate;
	}

	public int getCd() {
        return Cd;
    }

    public int getId() {
        return Id;
    }

    public int getSortCnt() {
        return sortCnt;
    }

    public int getSt() {
        return St;
    }
    
    

    public int getTemperature() {
		return temperature;
	}

	/**
	 * The mode numbers listed on the field match the indices of
	 * InfraredKnownCodeAcEntity.ConModeEnum, so switchIntegerToMode can map this value, e.g. 2
	 * gives MODE_SNOW.
	 */
	public int getWorkmode() {
		return workmode;
	}

	public void setBlowRate(int blowRate) {
		this.blowRate = blowRate;
	}

	/**
	 * The parameter is lowercase, so the capitalised field is assigned without this.
	 */
	public void setCd(int cd) {
        Cd = cd;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setSortCnt(int sortCnt) {
        this.sortCnt = sortCnt;
    }

    public void setSt(int st) {
        St = st;
    }

    public void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public void setWorkmode(int workmode) {
		this.workmode = workmode;
	}

	/**
	 * Builds a new instance and copies all seven int fields by hand instead of calling
	 * Object.clone. The class therefore need not implement Cloneable, and no
	 * CloneNotSupportedException can arise.
	 */
	@Override
    protected CustomAirConKeyInfo clone() {
        CustomAirConKeyInfo mac = new CustomAirConKeyInfo();
        mac.Id = this.Id;
        mac.St = this.St;
        mac.Cd = this.Cd;
        mac.workmode= this.workmode;
        mac.blowRate = this.blowRate;
        mac.temperature = this.temperature;
        mac.sortCnt = this.sortCnt;
        return mac;
    }
}
