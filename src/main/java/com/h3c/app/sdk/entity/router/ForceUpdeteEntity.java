package com.h3c.app.sdk.entity.router;

/**
 * 
 *
 * <p>
 * <strong> 强制升级实体  </strong>
 * </p>
 */
public class ForceUpdeteEntity {
    //1:强制升级   0：默认不强制升级
    public int forceUpgrade;
}
