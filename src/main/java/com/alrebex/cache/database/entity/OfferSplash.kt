/*
 * Maps a splash offer to the rx_offer_splash table and builds one from a JSON array string. build
 * fills a new instance, tagged with the unit id, from the first array element, and returns null on
 * any error or when the image is empty.
 */
package com.alrebex.cache.database.entity

import android.text.TextUtils
import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity
import com.alrebex.rcommonlib.freeza.annotation.PrimaryKey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "rx_offer_splash")
class OfferSplash : OfferBase() {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0

    override fun parseJson(json: JSONObject) = Unit

    /**
     * Both null and empty image give null, so no preload is attempted.
     */
    override fun getPreloadImageUrl() = if (!TextUtils.isEmpty(image)) image else null

    companion object {
        fun build(pUnitId: String, json: String): OfferSplash? {
            return try {
                // `return null` leaves build directly when the array is empty, and elements after
                // index 0 are ignored.
                val offers = JSONArray(json).run { if (length() > 0) optJSONObject(0) else return null }
                OfferSplash().apply { unitId = pUnitId }.also {
                    it.fromJson(offers)
                    // An empty image is treated as a parse failure: the thrown exception is caught
                    // below and build returns null.
                    if (it.image.isEmpty()) {
                        throw JSONException("Ad info image list is empty.")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }
}
