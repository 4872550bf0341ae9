// Stand-in for the RX SDK (an ad service, not rebuilt): called members only.
// The event store's database, with the event table.
package com.alrebex.track.cache;

import com.alrebex.ContextHolder;
import com.alrebex.rcommonlib.freeza.FreezaDatabase;
import com.alrebex.track.cache.dao.EventDao;
import com.alrebex.track.event.Event;

public class RXEventDataBase {
    private static RXEventDataBase instance;
    private final EventDao eventDao;

    private RXEventDataBase() {
        eventDao = new EventDao(new FreezaDatabase(ContextHolder.getInstance().getContext(), "rx_event.db", 1, Event.class));
    }

    public static synchronized RXEventDataBase getInstance() {
        if (instance == null) {
            instance = new RXEventDataBase();
        }
        return instance;
    }

    public EventDao getRXEventDao() {
        return eventDao;
    }
}
