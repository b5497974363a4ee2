// Stand-in for the Flutter embedding (io.flutter.*, not served): keeps the initial route.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    private String initialRoute;

    public void setInitialRoute(String route) {
        initialRoute = route;
    }
}
