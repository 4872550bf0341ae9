/*
 * One callback carrying a line of text to log.
 */
package listeners;

public interface DataListener {
    void onLog(String text);
}
