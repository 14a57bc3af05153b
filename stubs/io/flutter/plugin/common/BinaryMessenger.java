// Stand-in for the Flutter embedding (io.flutter.*, built by the Flutter tool, never published to a
// Maven registry). There is no Dart VM here: a messenger keeps, per channel name, the Java handler
// that the app registered and the "Dart side" handler that a test or the start command may set.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (or with null removes) the platform-side handler of a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the platform side to the Dart side of a channel. */
    void invokeOnDart(String channel, MethodCall call, MethodChannel.Result result);
}
