// Stands in for the analytics tracker's base event: it holds the event's context entities.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EventBase {
    public final List<SchemaPayload> contexts = new ArrayList<>();
}
