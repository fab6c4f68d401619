// Stands in for a library marker interface under its shortened name xy.
package unnamed;

public interface xy {
}
