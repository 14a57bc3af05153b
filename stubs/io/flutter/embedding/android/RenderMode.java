// Stand-in for io.flutter.embedding.android.RenderMode (Flutter embedding, not published to Maven).
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
