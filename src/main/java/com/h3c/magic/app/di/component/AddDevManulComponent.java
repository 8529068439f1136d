/*
 * Declares the injector for the manual device-adding activity, with a builder that must receive
 * both the view and the app component before build.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.app.mvp.ui.addmanually.AddDeviceManuallyAty;
import com.jess.arms.di.component.AppComponent;

public interface AddDevManulComponent{
    void inject(AddDeviceManuallyAty addDeviceManuallyAty);


    interface Builder {
        Builder setView(AddDevManulContract.View view);
        
        Builder setAppComponent(AppComponent appComponent);
        
        AddDevManulComponent build();
    }
}
