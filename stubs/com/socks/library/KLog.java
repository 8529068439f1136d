// Stand-in for KLog (com.socks.library), which no registry serves: the switch of the old version's
// (com.eldetec) debug log. Nothing in the code logs through KLog, so the switch has nothing to
// turn on or off.
package com.socks.library;

public final class KLog {

    private KLog() {
    }

    public static void init(boolean isShowLog) {
    }
}
