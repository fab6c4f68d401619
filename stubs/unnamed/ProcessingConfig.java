// Stands in for CameraX's CaptureConfig: what one capture request is built from.
package unnamed;

import java.util.List;

public final class ProcessingConfig {
    public static final OptionKey DEFAULT_OPTION = new OptionKey("camerax.core.captureConfig.default", Object.class, null);
    public final List surfaces;
    public final ImmutableTagBundle implementationOptions;
    public final int templateType;
    public final List captureCallbacks;
    public final boolean useRepeatingSurface;
    public final OptionsBundle tagBundle;
    public final SurfaceOptions captureResult;

    public ProcessingConfig(List surfaces, ImmutableTagBundle implementationOptions, int templateType, List captureCallbacks,
            boolean useRepeatingSurface, OptionsBundle tagBundle, SurfaceOptions captureResult) {
        this.surfaces = surfaces;
        this.implementationOptions = implementationOptions;
        this.templateType = templateType;
        this.captureCallbacks = captureCallbacks;
        this.useRepeatingSurface = useRepeatingSurface;
        this.tagBundle = tagBundle;
        this.captureResult = captureResult;
    }
}
