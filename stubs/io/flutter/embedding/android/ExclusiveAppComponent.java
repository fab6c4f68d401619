package io.flutter.embedding.android;

/**
 * Stand-in for Flutter's ExclusiveAppComponent: the one app component that holds an engine.
 */
public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
