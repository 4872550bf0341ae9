/*
 * Singleton front for EventDao that forwards each call unchanged, so callers need no database
 * handle.
 */
package com.alrebex.track.cache.repository

import com.alrebex.track.cache.RXEventDataBase
import com.alrebex.track.cache.dao.EventDao
import com.alrebex.track.event.Event

object EventRepository {

    /**
     * Fetched once, when the object is first touched, and shared by every call.
     */
    private val eventDao: EventDao = RXEventDataBase.getInstance().getRXEventDao()

    fun deleteEvent(pEvent: Event): Boolean {
        return eventDao.deleteEventById(pEvent);
    }

    fun getAllEvents(): MutableList<Event> {
        return eventDao.getAllEvent();
    }

    fun insertEvent(pEvent: Event) {
        return eventDao.insertEvent(pEvent);
    }

    /**
     * Without an argument, this asks the DAO for a size of 1.
     */
    fun getEvent(pSize: Int = 1): MutableList<Event> {
        return eventDao.getEvent(pSize)
    }
}
