/*
 * The times stay 0 until someone sets them; no unit is fixed here.
 */
package events;

// A timed event with its name and when it started and finished.
public class Event {
    public final String name;
    public long startTime;
    public long endTime;

    public Event(String name) {
        this.name = name;
    }
}
