/*
 * Declares an injector that fills a device manager detail activity's fields.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.ui.activity.DeviceManagerDetailActivity;

public interface SimpleComponent {
    void inject(DeviceManagerDetailActivity deviceManagerDetailActivity);
}
