// Stand-in for io.flutter.embedding.engine.plugins.PluginRegistry (Flutter embedding, not published
// to Maven): an engine's plugins.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
