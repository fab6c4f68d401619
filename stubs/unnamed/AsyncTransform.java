// Stands in for the futures library's async function: turns an input into a task.
package unnamed;

public interface AsyncTransform {
    ListenableTask<?> apply(Object input);
}
