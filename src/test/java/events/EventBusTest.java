/*
 * Registers one listener twice for code 9 and a second listener for codes 9 and 16. Dispatching 9
 * must reach each listener once, in registration order, and dispatching 5, which has no listeners,
 * must reach nobody.
 */
package events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    @Test
    public void anEventReachesEachListenerOfItsCodeOnce() {
        EventBus bus = new EventBus();
        List<String> heard = new ArrayList<>();
        EventListener first = (code, args) -> heard.add("first " + code + " " + args);
        EventListener second = (code, args) -> heard.add("second " + code + " " + args);
        bus.register(first, 9);
        bus.register(first, 9);
        bus.register(second, 9);
        bus.register(second, 16);

        bus.dispatch(9, "push");
        bus.dispatch(5, "nobody");

        assertEquals(List.of("first 9 push", "second 9 push"), heard);
    }
}
