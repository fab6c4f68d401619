package unnamed;

/**
 * Stand-in for androidx activity's fully-drawn executor interface (under the name the code gives
 * it).
 */
public interface DrawnExecutor {
    void execute(Runnable runnable);
}
