/*
 * Declares the two injection targets that receive a MessageClickDo: AppLifecyclesImpl and
 * MipushActivity.
 */
package com.h3c.magic.message.app.click;

import com.h3c.magic.message.app.AppLifecyclesImpl;
import com.h3c.magic.message.app.MipushActivity;

public interface MessageClickComponent {
    void inject(AppLifecyclesImpl appLifecycles);
    void inject(MipushActivity mipushActivity);
}
