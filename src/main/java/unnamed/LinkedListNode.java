package unnamed;

/**
 * Base of the nodes a job keeps in its list.
 */
public class LinkedListNode {
}
