// Stand-in for the Umeng push vendor channel of Xiaomi (org.android.agoo), which no registry
// serves: registering with a phone maker's push service is an outside service, not rebuilt;
// registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
