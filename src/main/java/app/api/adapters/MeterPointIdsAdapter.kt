/*
 * Converts one meter point of a GetMetersForPropertyQuery response between JSON and
 * MetersMeterPoint, covering the strings id, esiId and __typename. fromJson keeps each matched
 * value in a local until selectName gives no index in the list, then requires all three; toJson
 * writes the same three pairs in a fixed order. Neither method opens or closes the object, so
 * callers wrap this adapter with obj(), as PropertyMeterPointsAdapter2 does.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.electricity.query.GetMetersForPropertyQuery.MetersMeterPoint

internal object MeterPointIdsAdapter : Adapter<MetersMeterPoint> {
    /**
     * The index order here is what the when branches match: 0 is id, 1 esiId, 2 __typename.
     */
    private val RESPONSE_NAMES = listOf("id", "esiId", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersMeterPoint {
        var id: String? = null
        var esiId: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> esiId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // These checks run after the loop, so keys may arrive in any order, and an absent one ends
        // decoding with an error.
        if (id == null) missingField(reader, "id")
        if (esiId == null) missingField(reader, "esiId")
        if (typename == null) missingField(reader, "__typename")
        return MetersMeterPoint(
            id = id,
            esiId = esiId,
            __typename = typename,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersMeterPoint) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("esiId")
        StringAdapter.toJson(writer, customScalarAdapters, value.esiId)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
