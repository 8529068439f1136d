// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the Flutter engine is
// a host program, not rebuilt; nothing here runs Dart code. The channel between Dart and Java.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
