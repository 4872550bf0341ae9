/*
 * Describes one tracked event stored in the rx_event table. Objects come only from createEvent,
 * which serializes both parameter maps to JSON strings, and the getters parse those strings back
 * into maps.
 */
package com.alrebex.track.event

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity
import com.alrebex.track.utils.JsonUtils
import java.util.UUID

@Entity(
    tableName = "rx_event"
)
/**
 * The constructor is private so that every event passes through the JSON conversion in
 * createEvent.
 */
class Event private constructor(

    @ColumnInfo(
        name = "event_name"
    )
    val eventName: String,

    @ColumnInfo(
        name = "user_id"
    )
    val userId: String,

    @ColumnInfo(
        name = "re_id"
    )
    val reId: String,

    @ColumnInfo(
        name = "common_params"
    )
    private val commonParams: String,

    @ColumnInfo(
        name = "custom_params"
    )
    private val customParams: String
){
    @ColumnInfo(
        name = "id"
    )
    /**
     * A fresh random UUID for each instance, and the DAO deletes rows by this value.
     */
    val id = UUID.randomUUID().toString()

    /**
     * 客户端
     */
    @ColumnInfo(
        name = "time_stamp"
    )
    /**
     * Milliseconds since the epoch, taken when the object is built.
     */
    val timeStamp = System.currentTimeMillis()

    /**
     * Parses the stored JSON on each call, and nothing is cached.
     */
    fun getCommonParams(): Map<String, Any?> = JsonUtils.toMap(commonParams)

    fun getCustomParams(): Map<String, Any?> = JsonUtils.toMap(customParams)

    companion object{

        fun createEvent(
            pEventName: String,
            pUserId: String,
            pReId: String,
            pCommonParams: Map<String, Any?>,
            pCustomParams: Map<String, Any?>,
        ): Event{
            return Event(
                eventName = pEventName,
                userId = pUserId,
                reId = pReId,
                commonParams = JsonUtils.toJson(pCommonParams),
                customParams = JsonUtils.toJson(pCustomParams)
            )
        }
    }
}
