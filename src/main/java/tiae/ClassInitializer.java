/*
 * Passes both arguments unchanged to IntegrityCheck.init and adds no checks of its own; the
 * private constructor prevents instances.
 */
package tiae;

/**
 * A second name for {@link IntegrityCheck#init}: its section id (1) is one the IntegrityCheck
 * calls leave free in the range they share.
 */
public final class ClassInitializer {
    private ClassInitializer() {}

    public static void init(Class<?> type, int section) {
        IntegrityCheck.init(type, section);
    }
}
