// Stands in for the consent SDK's local storage (only the type is used).
package unnamed;

public class LocalStorage {
}
