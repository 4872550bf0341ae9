/*
 * Tests local storage in two parts. Events inserted into EventRepository are read back in
 * insertion order, and deleting one succeeds only once. A crash report is written to a file and
 * read back. Plugin loading returns the configured collector ahead of the others and finds no
 * senders when none are configured.
 */
package com.alrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alrebex.trace.collector.Collector;
import com.alrebex.trace.collector.DefaultCollectorC;
import com.alrebex.trace.config.CoreConfiguration;
import com.alrebex.trace.data.CrashReportData;
import com.alrebex.trace.file.CrashReportFile;
import com.alrebex.trace.plugins.CollectorPlugin;
import com.alrebex.trace.plugins.ReportSenderPlugin;
import com.alrebex.track.cache.repository.EventRepository;
import com.alrebex.track.event.Event;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    /**
     * JUnit deletes the folder and the report file in it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEventIsStoredInSqliteReadBackInOrderAndDeletedById() {
        // The fourth argument holds common params and the fifth custom params, as the
        // getCommonParams and getCustomParams checks below confirm.
        Event first = Event.Companion.createEvent("level_up", "user-1", "re-1",
                Map.of("app", "game"), Map.of("level", 3));
        Event second = Event.Companion.createEvent("purchase", "user-1", "re-2", Map.of(), Map.of("sku", "gems"));
        EventRepository.INSTANCE.insertEvent(first);
        EventRepository.INSTANCE.insertEvent(second);

        List<Event> stored = EventRepository.INSTANCE.getAllEvents();
        assertEquals(2, stored.size());
        Event read = stored.get(0);
        assertEquals(first.getId(), read.getId());
        assertEquals("level_up", read.getEventName());
        assertEquals(3, read.getCustomParams().get("level"));
        assertEquals("game", read.getCommonParams().get("app"));
        // A getEvent call with 1 returns a single event.
        assertEquals(1, EventRepository.INSTANCE.getEvent(1).size());

        assertTrue(EventRepository.INSTANCE.deleteEvent(read));
        // The row is already gone, so a second delete of the same event reports false.
        assertFalse(EventRepository.INSTANCE.deleteEvent(read));
        // Once the first event is deleted, the second becomes the head of the list.
        assertEquals(second.getId(), EventRepository.INSTANCE.getAllEvents().get(0).getId());
    }

    @Test
    public void aCrashReportSurvivesItsFileAndPluginsLoadConfiguredOnesFirst() throws Exception {
        CrashReportData data = new CrashReportData();
        data.put("STACK_TRACE", "java.lang.IllegalStateException");
        File file = folder.newFile("report.json");
        new CrashReportFile().writeCrashReport(data, file);
        assertEquals("java.lang.IllegalStateException", new CrashReportFile().readCrashReport(file).get("STACK_TRACE"));

        Collector extra = new DefaultCollectorC();
        CoreConfiguration config = new CoreConfiguration(Collections.singletonList(extra), Collections.emptyList());
        List<Collector> collectors = new CollectorPlugin().loadPlugins(config);
        // Ten collectors in all: the configured one plus nine others.
        assertEquals(10, collectors.size());
        // Identity, not equality: the configured instance itself comes first.
        assertTrue(collectors.get(0) == extra);
        // The configuration lists no senders, so none load.
        assertTrue(new ReportSenderPlugin().loadPlugins(config).isEmpty());
    }
}
