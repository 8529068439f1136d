package com.h3c.magic.router.mvp.contract;

import com.h3c.app.sdk.entity.RouterDeviceLogRspEntity;
import com.jess.arms.mvp.IModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * The router log screen: the model reads the log page by page, the view shows each page.
 */
public class DeviceLogContract {

    public interface View extends BaseContract.View {
        void updateLogList(List<RouterDeviceLogRspEntity.LogList> dataSet, int requestIndex, boolean refreshEnd, boolean success);
    }

    public interface Model extends IModel {
        Observable<RouterDeviceLogRspEntity> getDeviceLog(int from, int logNum);

        int getGwCommVersion();
    }
}
