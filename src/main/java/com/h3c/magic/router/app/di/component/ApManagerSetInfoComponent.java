/*
 * Declares the injection component for ApManagerSetInfoActivity. The builder takes the set-info
 * contract's view and the AppComponent, then build() returns the component used to inject that
 * activity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerSetInfoActivity;
import com.jess.arms.di.component.AppComponent;

public interface ApManagerSetInfoComponent {
    interface Builder {
        ApManagerSetInfoComponent.Builder setView(ApManagerSetInfoContract.View view);
        
        ApManagerSetInfoComponent.Builder setAppComponent(AppComponent appComponent);
        
        ApManagerSetInfoComponent build();
    }
    
    void inject(ApManagerSetInfoActivity activity);
}
