/*
 * Injector contract for the scan-add activity, which shares SmartDevKeyAddContract but uses its
 * ScanView: Builder takes that view and the AppComponent, build() returns the component, and
 * inject fills the activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevScanAddActivity;
import com.jess.arms.di.component.AppComponent;

public interface SmartDevScanAddComponent  {

    void injectSmartDevScanAddActivity(SmartDevScanAddActivity activity);

    interface Builder {

        Builder view(SmartDevKeyAddContract.ScanView view);

        Builder appComponent(AppComponent appComponent);

        SmartDevScanAddComponent build();
    }
}
