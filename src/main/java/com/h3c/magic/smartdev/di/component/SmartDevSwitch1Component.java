/*
 * Injector contract for the single-key switch activity: Builder takes a
 * SmartDevDetailContract.SwitchView and the AppComponent, build() returns the component, and the
 * inject method fills the activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevSwitch1Aty;
import com.jess.arms.di.component.AppComponent;

/**
 * <p>描述：单键注入器</p>
 */
public interface SmartDevSwitch1Component {

    void injectSmartdevSwitch1Aty(SmartdevSwitch1Aty activity);

    interface Builder {

        Builder view(SmartDevDetailContract.SwitchView view);

        Builder appComponent(AppComponent appComponent);

        SmartDevSwitch1Component build();
    }

}
