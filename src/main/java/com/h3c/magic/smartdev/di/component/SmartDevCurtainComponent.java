/*
 * Injector contract for the curtain activity, which uses the SwitchView contract: Builder takes
 * that view and the AppComponent, build() returns the component, and the inject method fills the
 * activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.ui.iswitch.activity.SmartdevCurtainAty;
import com.jess.arms.di.component.AppComponent;

/**
 * <p>描述：窗帘注入器</p>
 */
public interface SmartDevCurtainComponent {

    void injectSmartdevCurtainAty(SmartdevCurtainAty activity);

    interface Builder {

        Builder view(SmartDevDetailContract.SwitchView view);

        Builder appComponent(AppComponent appComponent);

        SmartDevCurtainComponent build();
    }

}
