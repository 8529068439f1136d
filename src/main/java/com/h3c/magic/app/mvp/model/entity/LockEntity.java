/*
 * Public-field data holder that pairs a user id with a lock's serial, name and locked flag.
 */
package com.h3c.magic.app.mvp.model.entity;

public class LockEntity {
    public String userId;
    public String lockSn;
    public String lockName;
    public boolean locked;
}
