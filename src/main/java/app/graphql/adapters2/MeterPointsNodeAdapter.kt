/*
 * Converts the Property object of GetElectricityMeterRegistersQuery: a list of meter points read
 * through MetersAdapter, an id and a required __typename. fromJson collects the fields in any
 * order and rejects an object without __typename. toJson writes the three keys with the same
 * nested wrappers used for reading.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetElectricityMeterRegistersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MeterPointsNodeAdapter : Adapter<GetElectricityMeterRegistersQuery.Property> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityMeterRegistersQuery.Property {
        var electricityMeterPoints: List<GetElectricityMeterRegistersQuery.ElectricityMeterPoint?>? = null
        // Held locally as propertyId, but read from the JSON key id and passed on as Property.id.
        var propertyId: String? = null
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read inside out: each meter point may be null, and so may the list itself. Null
                // entries are dropped when the Property is built (it holds none).
                0 -> electricityMeterPoints = MetersAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> propertyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is enforced. A missing id or list simply leaves null, while a missing
        // __typename makes missingField throw before any Property is built.
        require(__typename != null) {
            missingField(reader, "__typename")
        }
        return GetElectricityMeterRegistersQuery.Property(
            electricityMeterPoints = electricityMeterPoints?.filterNotNull(),
            id = propertyId,
            __typename = __typename,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityMeterRegistersQuery.Property) {
        writer.name("electricityMeterPoints")
        // Writing also uses the nullable-element wrapper, so it accepts the list exactly as
        // Property holds it, including a null list.
        MetersAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.electricityMeterPoints)

        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES = listOf(
        "electricityMeterPoints",
        "id",
        "__typename",
    )
}
