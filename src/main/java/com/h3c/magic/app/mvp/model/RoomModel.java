package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.contract.RoomContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the room tab; the room's devices come from the login module's room service.
 */
public class RoomModel extends BaseModel implements RoomContract.Model {

    public RoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
