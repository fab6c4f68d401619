// Stands in for the lifecycle library's lifecycle owner, such as a fragment's view owner.
package unnamed;

public interface LifecycleHost {
}
