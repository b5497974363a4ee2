// Stand-in for the Flutter embedding (io.flutter.*, not served): there is no Dart app bundle.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
