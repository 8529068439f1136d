/*
 * Declares adding device rows, reading all of them and updating one.
 */
package com.h3c.magic.login.mvp.model.dao;

import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.List;

public interface DeviceinfoDao {
    void insert(DeviceInfoEntity... deviceInfoEntity);

    List<DeviceInfoEntity> queryAll();

    void update(DeviceInfoEntity deviceInfoEntity);
}
