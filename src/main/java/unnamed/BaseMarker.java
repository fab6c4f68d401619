/*
 * Declares an interface that extends xy and adds no members of its own.
 */
package unnamed;

public interface BaseMarker extends xy {
}
