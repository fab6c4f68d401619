package unnamed;

/**
 * Base of the plain components (see SimpleComponent).
 */
public class BaseComponent {
}
