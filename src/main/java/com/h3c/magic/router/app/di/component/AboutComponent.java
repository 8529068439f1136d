/*
 * Declares the injection component for AboutActivity. Its builder takes the screen's view and the
 * app-wide AppComponent, and build() returns a component whose inject fills the activity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.AboutContract;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.AboutActivity;
import com.jess.arms.di.component.AppComponent;

public interface AboutComponent {
    interface Builder {
        AboutComponent.Builder setView(AboutContract.View view);
        
        AboutComponent.Builder setAppComponent(AppComponent appComponent);
        
        AboutComponent build();
    }
    
    void inject(AboutActivity activity);
}
