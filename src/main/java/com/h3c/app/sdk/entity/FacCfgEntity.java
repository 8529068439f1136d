/*
 * Holds the value used to restore a thermostat to factory settings.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

/**
 *
 * 用来表示温控器恢复出厂设置的对象实体
 */
public class FacCfgEntity extends CallResultEntity {

    /**
     * 恢复温控器的值
     */
    private int factoryCfg;

    /**
     * Returns the superclass's field copy as Object, or logs and returns null on
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(FacCfgEntity.class + " clone exception!");
        }

        return cloned;
    }

	public int getFactoryCfg() {
		return factoryCfg;
	}

	public void setFactoryCfg(int factoryCfg) {
		this.factoryCfg = factoryCfg;
	}

}
