/*
 * Converts one electricity supply point of GetMetersForPropertyQuery, made of an optional id and a
 * required spin string, between JSON and its data class. ElectricityPropertyAdapter calls it for
 * each non-null element of its supply point list.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.operations.GetMetersForPropertyQuery

object SpinResultAdapter : Adapter<GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint> {
    /**
     * Index 0 maps to id and index 1 to spin in fromJson's when, so keep the list and the branches
     * in step.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "spin"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint {
        var id: String? = null
        var spin: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // id and spin are read with different adapters (NullableStringAdapter and StringAdapter). The write
                // side in a pairs each field with the same adapter.
                1 -> spin = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A point without spin makes missingField throw: {"id": "x"} fails, while {"spin": "s"}
        // parses with a null id.
        return GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint(
            id = id,
            spin = spin ?: missingField(reader, "spin"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        // spin is written with StringAdapter, matching the read, so a round trip keeps it a
        // non-null string.
        writer.name("spin")
        StringAdapter.toJson(writer, customScalarAdapters, value.spin)
    }
}
