/*
 * Twenty constants. The six aliases are static fields, not constants, so values() still has twenty
 * entries and alias == original holds. valueOf("THREAD") throws IllegalArgumentException, because
 * only the long names are constant names.
 */
package tiae;

/**
 * The kind of a protection setting. The observer switches on these constants to know which
 * settings class it was handed.
 */
public enum SettingType {
    /**
     * Ordinals follow declaration order, APP_INFO 0 through RANGE 19, so reordering the constants
     * changes every ordinal.
     */
    APP_INFO,
    LOG,
    TIMING,
    THREAD_FLAG,
    THREAD_FLAG_2,
    SERVICE_FLAG,
    NETWORK_FLAG,
    PROCESS_FLAG,
    POLL_FLAG,
    FILE,
    HOOK,
    SOCKET,
    STATE,
    PAIR,
    MODE,
    VALUE,
    DETAIL,
    LIMIT,
    ENTRY,
    RANGE;

    /*
     * The settings classes name six kinds by shorter names. Each is the same constant as the
     * observer's name, so a setting reaches its own case.
     */
    public static final SettingType THREAD = THREAD_FLAG;
    public static final SettingType THREAD_SECONDARY = THREAD_FLAG_2;
    public static final SettingType SERVICE = SERVICE_FLAG;
    public static final SettingType NETWORK = NETWORK_FLAG;
    public static final SettingType PROCESS = PROCESS_FLAG;
    public static final SettingType POLL = POLL_FLAG;
}
