/*
 * Converts the top-level data of the meters-for-property query. Its one field, property, is read
 * and written by SupplyPointsAdapter behind the nullable and forNullable wrappers. Other adapters
 * in this package handle deeper levels of the same query: DeviceNodeAdapter an edge,
 * SmartMeterNodeAdapter a node and MeterPointAdapter a meter point.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.graphql.api.nullable
import app.agreements.GetMetersForPropertyQuery
import app.graphql.api.forNullable

object PropertyNodeAdapter : Adapter<GetMetersForPropertyQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("property")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMetersForPropertyQuery.Data {
        var property: GetMetersForPropertyQuery.Property? = null
        // If the "property" key never appears, property stays null and Data(null) is returned
        // without an error.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    property =
                        nullable(
                            forNullable(
                                SupplyPointsAdapter,
                                false,
                            ),
                        ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetMetersForPropertyQuery.Data(
            property,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.Data,
    ) {
        writer.name("property")
        nullable(forNullable(SupplyPointsAdapter, false)).toJson(writer, customScalarAdapters, value.property)
    }
}
