/*
 * Final class declaring nothing; only the implicit constructor exists.
 */
package tiae;

public final class ReservedB {
}
