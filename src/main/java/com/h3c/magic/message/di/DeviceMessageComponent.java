/*
 * Declares the device-message injection contract. A builder needs a view and an application
 * component, one method injects the activity, and a sub-component injects the fragment.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.message.mvp.contract.DeviceMessageContract;
import com.h3c.magic.message.mvp.ui.activity.DeviceMessageActivity;
import com.h3c.magic.message.mvp.ui.fragment.DeviceMessageFrag;
import com.jess.arms.di.component.AppComponent;

public interface DeviceMessageComponent {
    void inject(DeviceMessageActivity activity);

    /**
     * Fragments are injected through this sub-component, not the component itself.
     */
    DeviceMessageSubComponent createSubComponent();


    interface Builder {
        Builder view(DeviceMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        DeviceMessageComponent build();
    }

    interface DeviceMessageSubComponent {
        void inject(DeviceMessageFrag frag);
    }
}
