package io.flutter.embedding.android;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for Flutter's FlutterTextureView: the texture Flutter's frames are drawn into. No frames
 * are rasterised in this process, so it stays empty.
 */
public class FlutterTextureView extends TextureView {
    public FlutterTextureView(Context context) {
        super(context);
    }
}
