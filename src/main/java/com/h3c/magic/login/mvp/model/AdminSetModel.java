/*
 * Model for the admin device settings screen. It only passes the repository manager to BaseModel,
 * and it holds a UserLoginBL and an AppManager that are set after construction.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * 管理员设备设置
 */
public class AdminSetModel extends BaseModel implements AdminSetContract.Model {
    public UserLoginBL userLoginBL;

    public AppManager appManager;

    public AdminSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
