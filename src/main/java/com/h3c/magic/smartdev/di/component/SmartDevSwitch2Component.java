/*
 * Injector contract for the double-key switch activity: Builder takes a
 * SmartDevDetailContract.SwitchView and the AppComponent, build() returns the component, and the
 * inject method fills the activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevSwitch2Aty;
import com.jess.arms.di.component.AppComponent;

/**
 * <p>描述：双键注入器</p>
 */
public interface SmartDevSwitch2Component {

    void injectSmartdevSwitch2Aty(SmartdevSwitch2Aty activity);

    interface Builder {

        Builder view(SmartDevDetailContract.SwitchView view);

        Builder appComponent(AppComponent appComponent);

        SmartDevSwitch2Component build();
    }

}
