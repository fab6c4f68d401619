// Stands in for the analytics tracker's consent document entity.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConsentDocument {
    public final String documentId;
    public final String documentVersion;
    public String documentName;
    public String documentDescription;

    public ConsentDocument(String documentId, String documentVersion) {
        this.documentId = documentId;
        this.documentVersion = documentVersion;
    }

    /** The document's data: id and version, with name and description when set. */
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("id", documentId);
        payload.put("version", documentVersion);
        if (documentName != null) {
            payload.put("name", documentName);
        }
        if (documentDescription != null) {
            payload.put("description", documentDescription);
        }
        return payload;
    }
}
