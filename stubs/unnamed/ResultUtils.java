// Stands in for the consent SDK's base of the predefined UI's card contents.
package unnamed;

public abstract class ResultUtils {
}
