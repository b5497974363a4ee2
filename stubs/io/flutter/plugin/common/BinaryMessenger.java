// Stand-in for the Flutter embedding (io.flutter.*, not served): the messenger a channel is bound to.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
