package unnamed;

/**
 * A node that ties a child to the job it belongs to.
 */
public interface ChildNode {
}
