/*
 * Declares storing one device function order row and reading the rows that match an accessToken
 * and gwSn pair.
 */
package com.h3c.magic.login.mvp.model.dao;

import com.h3c.magic.login.mvp.model.entity.DeviceFunctionOrderEntity;

import java.util.List;

public interface DeviceFuncIdOrderDao {
    void insert(DeviceFunctionOrderEntity deviceInfoEntity);

    List<DeviceFunctionOrderEntity> queryByAccessTokenAndGwSn(String accessToken, String gwSn);
}
