// Stands in for the consent SDK's provider of the banner variant, read from its repository's storage.
package unnamed;

public final class BannerVariantProvider {
    public final DataRepository repository;

    public BannerVariantProvider(DataRepository repository) {
        this.repository = repository;
    }
}
