// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the Flutter engine is
// a host program, not rebuilt; nothing here runs Dart code. An engine that never starts.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {

    private final PluginRegistry plugins = new PluginRegistry();

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
