/*
 * Converts a property object of GetMetersForPropertyQuery to and from JSON: an optional id, a
 * required __typename and an optional list of supply points whose elements go through
 * SpinResultAdapter. fromJson collects the three keys in any order and builds the property once
 * selectName runs out, and toJson writes them back in list order.
 */
package app.adapters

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
import app.graphql.operations.GetMetersForPropertyQuery

object ElectricityPropertyAdapter : Adapter<GetMetersForPropertyQuery.GetMetersForPropertyProperty> {
    private val RESPONSE_NAMES = listOf(
        "electricitySupplyPoints",
        "id",
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMetersForPropertyQuery.GetMetersForPropertyProperty {
        var electricitySupplyPoints: List<GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint?>? = null
        var id: String? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and its elements are nullable here: a null or absent list stays
                // null, while null elements are kept until the constructor call filters them out.
                0 -> electricitySupplyPoints = ((SpinResultAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)

                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only __typename is required; its absence throws through missingField even if id and the
        // list are present. A null supply point list passes through as null, not as an empty list.
        return GetMetersForPropertyQuery.GetMetersForPropertyProperty(
            electricitySupplyPoints = electricitySupplyPoints?.filterNotNull(),
            id = id,
            __typename = typename ?: missingField(reader, "__typename"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.GetMetersForPropertyProperty
    ) {
        // The written list comes from getRawElectricitySupplyPoints() rather than from the
        // electricitySupplyPoints value given to the constructor.
        writer.name("electricitySupplyPoints")
        ((SpinResultAdapter.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.getRawElectricitySupplyPoints())
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
