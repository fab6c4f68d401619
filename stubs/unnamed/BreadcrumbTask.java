package unnamed;

/**
 * Stands in for the support SDK's small setters, chosen by kind: kind 0 adds a breadcrumb to the
 * stored list (read back by the store holder's loadBreadcrumbs), kind 1 sets the SDK's language.
 */
public final class BreadcrumbTask implements Runnable {
    private final HelpshiftSdk sdk;
    private final String value;
    private final int kind;

    public BreadcrumbTask(HelpshiftSdk sdk, String value, int kind) {
        this.sdk = sdk;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                sdk.localStore.putString("breadcrumbs", sdk.localStore.loadBreadcrumbs().put(value).toString());
                return;
            case 1:
                sdk.language = value;
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
