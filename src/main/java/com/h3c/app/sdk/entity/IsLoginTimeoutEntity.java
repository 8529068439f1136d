package com.h3c.app.sdk.entity;

/**
 * 是否超时实体
 * @ClassName: IsLoginTimeoutEntity 
 */
public class IsLoginTimeoutEntity extends CallResultEntity
{
    /**
     * 超时时间
     */
    public int expired;

    /**
     * @return the expired
     */
    public int getExpired()
    {
        return expired;
    }

    /**
     * @param expired
     *            the expired to set
     */
    public void setExpired(int expired)
    {
        this.expired = expired;
    }

}
