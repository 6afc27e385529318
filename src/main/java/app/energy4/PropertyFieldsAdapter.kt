/*
 * Decodes and encodes the property object of the meters-for-property query, delegating each supply
 * point to its own adapter wrapped in obj, list and nullable layers. fromJson collects four fields
 * in any order, then requires that gasSupplyPoints and __typename were present; toJson writes the
 * same four through the same adapter chains.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetMetersForPropertyQuery

object PropertyFieldsAdapter : Adapter<GetMetersForPropertyQuery.Property> {
    private val RESPONSE_NAMES =
        listOf("electricitySupplyPoints", "gasSupplyPoints", "id", "__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMetersForPropertyQuery.Property {
        // Nullability differs by field: the electricity list and its elements may be null, while
        // the gas list and its elements may not.
        var electricitySupplyPoints: List<GetMetersForPropertyQuery.ElectricitySupplyPoint?>? = null
        var gasSupplyPoints: List<GetMetersForPropertyQuery.GasSupplyPoint>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the outside in: a nullable list of nullable objects, so both a JSON
                // null and a null element inside the array decode.
                0 -> electricitySupplyPoints =
                    ((ElectricitySupplyPointAdapter3.obj().nullable()).list()).nullable()
                        .fromJson(reader, customScalarAdapters)
                1 -> gasSupplyPoints = GasSupplyPointAdapter3.obj().list()
                    .fromJson(reader, customScalarAdapters)
                2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField is called when gasSupplyPoints or __typename was never read;
        // electricitySupplyPoints and id may be null in the result.
        return GetMetersForPropertyQuery.Property(
            electricitySupplyPoints,
            gasSupplyPoints ?: missingField(reader, "gasSupplyPoints"),
            id,
            typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.Property
    ) {
        // Each write uses the same adapter chain as the matching read, in RESPONSE_NAMES order.
        writer.name("electricitySupplyPoints")
        ((ElectricitySupplyPointAdapter3.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.electricitySupplyPoints)
        writer.name("gasSupplyPoints")
        GasSupplyPointAdapter3.obj().list()
            .toJson(writer, customScalarAdapters, value.gasSupplyPoints)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
