/*
 * Maps a native offer to rx_offer_native, keyed in a unique_id column, and checks its cache age
 * and required fields.
 */
package com.alrebex.cache.database.entity

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity
import org.json.JSONObject

@Entity(tableName = "rx_offer_native")
class OfferNative(
    @ColumnInfo(name = "unique_id")
    val uniqueId: String
) : OfferBase() {

    override fun parseJson(json: JSONObject) = Unit

    /**
     * pCacheDuration is in seconds: 600 allows 600,000 ms after cacheTime, and the result is false
     * from that point on.
     */
    fun isCacheValid(pCacheDuration: Long) =
        System.currentTimeMillis() - cacheTime < pCacheDuration * 1000

    fun isParamsValid() = image.isNotEmpty() && clickUrl.isNotEmpty()
}
