// Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: it hosts Flutter
// pages on the Flutter engine, a host program that is not rebuilt; no engine starts here. Opens the native page that a Flutter page asks for.
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

public interface INativeRouter {

    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts);
}
