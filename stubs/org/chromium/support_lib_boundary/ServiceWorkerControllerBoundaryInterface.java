package org.chromium.support_lib_boundary;

/** Stands in for the WebView support library's service-worker controller boundary (type only here). */
public interface ServiceWorkerControllerBoundaryInterface {
}
