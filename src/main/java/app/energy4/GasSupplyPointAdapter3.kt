/*
 * Reads and writes the gas supply point of the meters-for-property query, mirroring the
 * electricity adapter but with pdr in place of pod.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetMetersForPropertyQuery

object GasSupplyPointAdapter3 : Adapter<GetMetersForPropertyQuery.GasSupplyPoint> {
    /**
     * selectName yields 0 for id, 1 for pdr and 2 for isSmartMeter, matching the when branches.
     */
    private val RESPONSE_NAMES = listOf("id", "pdr", "isSmartMeter")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMetersForPropertyQuery.GasSupplyPoint {
        var id: String? = null
        var pdr: String? = null
        var isSmartMeter: Boolean? = null
        // The loop runs until selectName returns something other than 0, 1 or 2; since every field
        // is nullable, absent fields simply stay null and no missingField check is needed.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pdr = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isSmartMeter = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMetersForPropertyQuery.GasSupplyPoint(id, pdr, isSmartMeter)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.GasSupplyPoint
    ) {
        // Nothing here opens or closes an object; the caller must.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pdr")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pdr)
        writer.name("isSmartMeter")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSmartMeter)
    }
}
