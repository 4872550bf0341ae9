/*
 * Event-table access built on the inherited select, insert and delete calls.
 */
package com.alrebex.track.cache.dao

import com.alrebex.rcommonlib.freeza.FreezaDao
import com.alrebex.rcommonlib.freeza.FreezaDatabase
import com.alrebex.rcommonlib.freeza.annotation.Parameter
import com.alrebex.track.event.Event

class EventDao(db: FreezaDatabase): FreezaDao(db) {

    fun getAllEvent(): MutableList<Event> {
        return super.select(Event::class.java, null, null, null, null)
    }

    fun insertEvent(pEvent: Event) {
        super.insert(pEvent)
    }

    fun deleteEventById(pEvent: Event,
                        @Parameter(columnName = "id") pId: String = pEvent.id): Boolean {
        // Returns true only when delete returns a number above zero.
        return super.delete(Event::class.java, {
            arrayOf(pId)
        }, null) > 0
    }

    fun getEvent(pSize: Int): MutableList<Event>{
        // pSize is passed as the last select argument, where getAllEvent passes null.
        return super.select(Event::class.java, null, null, null, pSize)
    }
}
