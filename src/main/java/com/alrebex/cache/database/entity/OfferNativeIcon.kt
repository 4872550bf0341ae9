/*
 * Maps a native icon offer to rx_offer_native_icon. It supplies empty other content and user
 * agent, and takes its context from the ContextHolder singleton.
 */
package com.alrebex.cache.database.entity

import android.content.Context
import com.alrebex.ContextHolder
import com.alrebex.rcommonlib.freeza.annotation.Entity
import org.json.JSONObject

@Entity(tableName = "rx_offer_native_icon")
class OfferNativeIcon : OfferBase() {

    override fun getOtherContent() = ""
    override fun getApplicationContext(): Context = ContextHolder.getInstance().context
    override fun getUa() = ""

    override fun parseJson(json: JSONObject) = Unit

    /**
     * pCacheDuration is in seconds, so 30 means the offer is valid for 30,000 ms after cacheTime.
     */
    fun isCacheValid(pCacheDuration: Long) =
        System.currentTimeMillis() - cacheTime < pCacheDuration * 1000

    /**
     * All three of offerId, icon and clickUrl must be non-empty.
     */
    fun isParamsValid(): Boolean {
        return offerId.isNotEmpty() && icon.isNotEmpty() && clickUrl.isNotEmpty()
    }
}
