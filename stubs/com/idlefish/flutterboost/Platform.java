// Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: it hosts Flutter
// pages on the Flutter engine, a host program that is not rebuilt; no engine starts here. The settings FlutterBoost is started with.
package com.idlefish.flutterboost;

public class Platform {
}
