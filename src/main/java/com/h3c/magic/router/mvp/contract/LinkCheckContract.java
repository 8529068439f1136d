/*
 * Runs two link checks, app to cloud and cloud to device, each as a Boolean Observable, plus a
 * device status read. The view mirrors each leg with a visibility toggle, an int result and
 * link-time inserts, and setCheckEnable turns the check control on or off.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.app.sdk.entity.DeviceStatusDetailEntity;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Checking the links from the app to the cloud and from the cloud to the device.
 */
public interface LinkCheckContract {

    interface View extends BaseContract.View {
        void setApp2CloudVisible(boolean isVisible);
        void setApp2CloudLinkResult(int result);
        void insertApp2CloudLinkTime(int linkTime, boolean hasLink);
        void setCheckEnable(boolean enable);
        void setCloud2DeviceVisible(boolean isVisible);
        void setCloud2DeviceLinkResult(int result);
        void insertCloud2DeviceLinkTime(int linkTime, boolean hasLink);
        void setDeviceStatus(DeviceStatusDetailEntity detailEntity);
    }

    interface Model extends IModel {
        Observable<Boolean> checkAppToCloud();
        Observable<Boolean> checkCloudToDevice();
        Observable<DeviceStatusDetailEntity> getDeviceStatus();
    }
}
