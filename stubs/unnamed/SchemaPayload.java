// Stands in for the analytics tracker's self-describing entity: a schema URI and its data.
package unnamed;

import java.util.Map;

public final class SchemaPayload {
    public final String schema;
    public final Map<String, Object> data;

    public SchemaPayload(String schema, Map<String, Object> data) {
        this.schema = schema;
        this.data = data;
    }
}
