package unnamed;

/**
 * Stands in for the crypto library's serialized key: type URL, proto value, output prefix type and
 * id requirement.
 */
public final class KeyData {
    public final Object typeUrl;
    public final Object value;
    public final Object outputPrefixType;
    public final Object idRequirement;

    public KeyData(Object typeUrl, Object value, Object outputPrefixType, Object idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
