// Stand-in for io.flutter.plugins.webviewflutter.ResultCompat (the webview_flutter plugin runs
// inside the Flutter engine, which is not served by the registry): the answer Dart gives to a
// web page's JavaScript prompt.
package io.flutter.plugins.webviewflutter;

public class ResultCompat {

    private final Object value;

    public ResultCompat(Object value) {
        this.value = value;
    }

    public Object getOrNull() {
        return value;
    }
}
