/*
 * Declares injection into SmartDevManagerActivity. Its builder takes the view and the AppComponent
 * and must have both before build succeeds.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.SmartDevManagerContract;
import com.h3c.magic.app.mvp.ui.activity.SmartDevManagerActivity;
import com.jess.arms.di.component.AppComponent;

public interface SmartDevManagerComponent {
  void inject(SmartDevManagerActivity activity);

  interface Builder {
    Builder withView(SmartDevManagerContract.View view);
    Builder withAppComponent(AppComponent appComponent);
    SmartDevManagerComponent build();
  }
}
