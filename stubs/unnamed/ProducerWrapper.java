package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for a shortened multi-role lambda of the DataStore library; the one kind seen (6) hands
 * on what the wrapped producer gives.
 */
public final class ProducerWrapper implements Function0 {
    public final Object producer;
    public final int kind;

    public ProducerWrapper(Object producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((Function0) producer).invoke();
    }
}
