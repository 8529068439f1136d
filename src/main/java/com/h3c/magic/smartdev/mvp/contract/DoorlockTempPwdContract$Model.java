package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface DoorlockTempPwdContract$Model extends IModel {

    Observable<List<DoorlockTemppwd>> getTempPwdList(String deviceId);

    /**
     * Deletion takes the password's int id, not the device id.
     */
    Observable<EmptyBean> delTempPwd(int id);
    
}
