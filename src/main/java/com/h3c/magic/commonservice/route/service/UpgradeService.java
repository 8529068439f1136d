/*
 * Routing provider for upgrade checks: given a package name, its current version and an update
 * type, checkUpgrade answers through Callback with either an UpdateInfo or an error code.
 */
package com.h3c.magic.commonservice.route.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;

public interface UpgradeService extends IProvider {
    void checkUpgrade(String packageName, int curVersion, int updateType, Callback callback);

    interface Callback {
        void onSuccess(UpdateInfo updateInfo);

        void onError(int code);
    }
}
