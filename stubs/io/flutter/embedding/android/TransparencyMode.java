// Stand-in for io.flutter.embedding.android.TransparencyMode (Flutter embedding, not published to
// Maven).
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}
