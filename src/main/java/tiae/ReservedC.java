/*
 * Its only constructor is private and the class is final, so it cannot be instantiated from
 * outside or extended.
 */
package tiae;

public final class ReservedC {
    private ReservedC() {}
}
