// Stand-in for the Flutter embedding (io.flutter.*, not served).
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode { opaque, transparent }
}
