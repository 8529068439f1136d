package com.h3c.magic.login;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The push service can't be reached from a test: its registration answers "not available" at once. */
@Implements(PushAgent.class)
public class ShadowPushAgent {

    @Implementation
    protected void register(IUmengRegisterCallback callback) {
        callback.onFailure("", "not available");
    }
}
