// Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: it hosts Flutter
// pages on the Flutter engine, a host program that is not rebuilt; no engine starts here. Its debug output.
package com.idlefish.flutterboost;

public final class Debuger {

    private Debuger() {
    }

    public static void setDebug(boolean debug) {
    }
}
