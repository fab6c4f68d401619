package unnamed;

/** Stands in for the DataStore library's file storage of preferences; producer gives its File. */
public final class PreferenceFileStorage {
    public final ProducerWrapper producer;

    public PreferenceFileStorage(ProducerWrapper producer) {
        this.producer = producer;
    }
}
