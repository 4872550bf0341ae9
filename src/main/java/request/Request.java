/*
 * Lifecycle of one load: start it, clear it, and ask whether it runs or has finished.
 */
package request;

// A load of one resource into one target.
public interface Request {
    void begin();

    void clear();

    boolean isRunning();

    boolean isComplete();
}
