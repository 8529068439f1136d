// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the Flutter engine is
// a host program, not rebuilt; nothing here runs Dart code. A named channel for calls from Dart; without an engine, none arrive.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface Result {
        void success(Object result);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
    }
}
