/*
 * Maps a flow icon offer to the rx_offer_flowicon table and builds one from a JSON array string.
 * build reads only the first array element into a new instance tagged with the unit id, and
 * returns null when there is no usable icon.
 */
package com.alrebex.cache.database.entity

import android.text.TextUtils
import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity
import com.alrebex.rcommonlib.freeza.annotation.PrimaryKey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "rx_offer_flowicon")
class OfferFlowIcon : OfferBase() {

    /**
     * The database generates this key, so new instances keep 0 until stored.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0

    @ColumnInfo(name = "click_counts")
    var clickCounts: Int = 0

    override fun parseJson(json: JSONObject) = Unit

    /**
     * TextUtils.isEmpty treats null and "" alike, so either case gives null rather than an empty
     * URL.
     */
    override fun getPreloadImageUrl() = if (!TextUtils.isEmpty(icon)) icon else null

    companion object {
        fun build(pUnitId: String, json: String): OfferFlowIcon? {
            return try {
                // An empty array makes build return null at once, skipping the try result; a
                // non-object first element gives null here.
                val offers = JSONArray(json).run { if (length() > 0) optJSONObject(0) else return null }
                OfferFlowIcon().apply { unitId = pUnitId }.also {
                    it.fromJson(offers)
                    // A missing icon is raised as an exception so the catch below returns null,
                    // the same as for malformed JSON.
                    if (it.icon.isEmpty()) {
                        throw JSONException("Ad info app icon is empty.")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }
}
