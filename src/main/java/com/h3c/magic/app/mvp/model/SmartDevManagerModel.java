package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.contract.SmartDevManagerContract;
import com.h3c.magic.app.mvp.model.business.RoomDeviceBL;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the smart device management page; the devices come from the login module's room service.
 */
public class SmartDevManagerModel extends BaseModel implements SmartDevManagerContract.Model {
    RoomDeviceBL roomDeviceBL;

    public SmartDevManagerModel(IRepositoryManager repositoryManager, RoomDeviceBL roomDeviceBL) {
        super(repositoryManager);
        this.roomDeviceBL = roomDeviceBL;
    }
}
