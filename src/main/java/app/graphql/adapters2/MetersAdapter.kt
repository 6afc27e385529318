/*
 * Maps one electricity meter point of GetElectricityMeterRegistersQuery, with its id, type name
 * and optional list of meters, between JSON and ElectricityMeterPoint. fromJson collects the three
 * fields in whatever order they arrive, checks the required ones and then builds the object. Each
 * meter is delegated to PropertyNodeAdapter.
 */
package app.graphql.adapters2

import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.GetElectricityMeterRegistersQuery

object MetersAdapter : Adapter<GetElectricityMeterRegistersQuery.ElectricityMeterPoint> {
    private val RESPONSE_FIELDS = listOf("meters", "id", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityMeterRegistersQuery.ElectricityMeterPoint {
        var meters: List<GetElectricityMeterRegistersQuery.Meter?>? = null
        var id: String? = null
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The list and each meter may be null; null meters are dropped below, so toJson
                // writes the list without them.
                0 -> meters = nullable(list(nullable(notNull(PropertyNodeAdapter, true)))).fromJson(reader, customScalarAdapters)
                1 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and __typename must both be present. A meter point with no meters field still parses,
        // with meters null.
        if (id == null) {
            missingField(reader, "id")
            throw MissingFieldException()
        }
        if (__typename == null) {
            missingField(reader, "__typename")
            throw MissingFieldException()
        }
        // filterNotNull keeps the order of the remaining meters: an array [m1, null, m2] becomes
        // [m1, m2], and a null list stays null.
        return GetElectricityMeterRegistersQuery.ElectricityMeterPoint(
                meters = meters?.filterNotNull(), id = id, __typename = __typename
        )
    }

    /**
     * Writes meters, id and __typename as name/value pairs into an object the caller has already
     * begun. fromJson can read them back because it matches names rather than positions.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityMeterRegistersQuery.ElectricityMeterPoint) {
        writer.name("meters")
        nullable(list(nullable(notNull(PropertyNodeAdapter, true)))).toJson(writer, customScalarAdapters, value.meters)
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }
}
