package unnamed;

/** Stands in for the Play Services API availability singleton. */
public final class ApiHolder {
    public static final ApiHolder instance = new ApiHolder();
}
