// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the Flutter engine is
// a host program, not rebuilt; nothing here runs Dart code. The plugins of an engine that never starts.
package io.flutter.embedding.engine.plugins;

public class PluginRegistry {

    public void add(FlutterPlugin plugin) {
    }
}
