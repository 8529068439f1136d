// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the Flutter engine is
// a host program, not rebuilt; nothing here runs Dart code. How a Flutter view would draw.
package io.flutter.embedding.android;

public class FlutterView {

    public enum RenderMode {
        texture
    }
}
