// Stand-in for the Umeng push vendor channel of Huawei (org.android.agoo), which no registry
// serves: registering with a phone maker's push service is an outside service, not rebuilt;
// registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
