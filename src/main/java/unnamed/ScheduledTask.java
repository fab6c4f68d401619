/*
 * Has a single abstract method, so a lambda or a method reference can implement it.
 */
package unnamed;

public interface ScheduledTask {
    void run();
}
