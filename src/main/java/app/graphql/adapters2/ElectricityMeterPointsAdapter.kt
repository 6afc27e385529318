/*
 * Converts the Property object of GetSmartElectricityReadingsQuery: a nullable list of meter
 * points read through SmartStartMetersAdapter, a nullable id and a required __typename. fromJson
 * gathers the fields in whatever order they arrive, then checks __typename before building the
 * Property. toJson writes the three keys in a fixed order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetSmartElectricityReadingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ElectricityMeterPointsAdapter : Adapter<GetSmartElectricityReadingsQuery.Property> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.Property {
        var electricityMeterPoints: List<GetSmartElectricityReadingsQuery.ElectricityMeterPoint?>? = null
        var id: String? = null
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the wrappers from the inside out: each element is an object that may be
                // null, and the array itself may be null. So [null, {...}] keeps its null entry in
                // the list passed to Property.
                0 -> electricityMeterPoints = SmartStartMetersAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is the only required field. If the key never appeared, missingField throws an
        // error naming it, and no Property is returned.
        require(__typename != null) {
            missingField(reader, "__typename")
        }
        return GetSmartElectricityReadingsQuery.Property(
            electricityMeterPoints = electricityMeterPoints,
            id = id,
            __typename = __typename,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.Property) {
        writer.name("electricityMeterPoints")
        SmartStartMetersAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.electricityMeterPoints)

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
