package unnamed;

/** Stands in for the Play Services client's connection callbacks (passed through to clients only). */
public interface ConnectionCallbacks {
}
