package io.flutter.embedding.engine.renderer;

/**
 * Stand-in for Flutter's FlutterRenderer. No frames are rasterised in this process, so there are
 * no caches for a memory trim to release.
 */
public class FlutterRenderer {
    public void onTrimMemory(int level) {
    }
}
