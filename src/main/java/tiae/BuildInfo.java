/*
 * Compile-time constants for this build: version name, package name, release build type, and debug
 * off.
 */
package tiae;

public final class BuildInfo {
    public static final String VERSION_NAME = "8.2.3";
    public static final String PACKAGE_NAME = "no.promon.shield.sdk.appattestation";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
