// Stands in for the consent SDK's settings service: fetch fills what the getters give after it.
package unnamed;

public interface RemoteService {
    void fetch(String userAgent, String requestParams, String joinedResultsAndExtras, boolean useAppLink);

    String getCustomizerJson();

    String getGeoLocation();

    boolean isWV();
}
