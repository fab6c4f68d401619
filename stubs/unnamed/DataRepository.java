// Stands in for the consent SDK's data repository (only the type is used).
package unnamed;

public class DataRepository {
}
