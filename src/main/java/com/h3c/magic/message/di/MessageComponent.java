/*
 * Declares the message-screen injection contract. A builder requires a view and an application
 * component, one method injects the activity, and a sub-component injects the system and device
 * fragments.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.message.mvp.contract.MessageContract;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.h3c.magic.message.mvp.ui.fragment.MessageDeviceFrag;
import com.h3c.magic.message.mvp.ui.fragment.MessageSystemFrag;
import com.jess.arms.di.component.AppComponent;

public interface MessageComponent {
    void inject(MessageActivity activity);

    /**
     * Fragments are injected through this sub-component rather than the component.
     */
    MessageSubComponent createSubComponent();


    interface Builder {
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }

    interface MessageSubComponent {
        void inject(MessageSystemFrag frag);

        void inject(MessageDeviceFrag frag);
    }
}
