/*
 * Declares the injection component for ApManagerListActivity. Its builder collects the list
 * contract's view and the AppComponent, and build() yields the component that injects the
 * activity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.ApManagerListContract;
import com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerListActivity;
import com.jess.arms.di.component.AppComponent;

public interface ApManagerListComponent {
    interface Builder {
        ApManagerListComponent.Builder setView(ApManagerListContract.View view);
        
        ApManagerListComponent.Builder setAppComponent(AppComponent appComponent);
        
        ApManagerListComponent build();
    }
    
    void inject(ApManagerListActivity activity);
}
