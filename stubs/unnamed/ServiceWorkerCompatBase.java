package unnamed;

/** Stands in for the WebKit library's service-worker controller compat base. */
public abstract class ServiceWorkerCompatBase {
}
