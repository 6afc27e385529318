/*
 * Parses and writes a property object with its list of electricity supply points, its optional id
 * and its required __typename. fromJson dispatches each matched name by its index in
 * RESPONSE_NAMES, so the branches of the when must follow that list's order. Supply points go
 * through SupplyPointAdapter, wrapped so that both the list and its items may be null. After the
 * loop the typename is checked, and then the Property is built.
 */
package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery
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

object ElectricitySupplyPointsAdapter : Adapter<GetProductAgreementsForPropertyQuery.Property> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductAgreementsForPropertyQuery.Property {
        var electricitySupplyPoints: List<GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint?>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers read from the inside out: each element may be null, and the list
                // itself may also be null.
                0 -> electricitySupplyPoints = SupplyPointAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is the only required field here. If it is absent, check fails through
        // missingField, which names the field.
        check(typename != null) {
            missingField(reader, "__typename")
        }
        return GetProductAgreementsForPropertyQuery.Property(
            electricitySupplyPoints = electricitySupplyPoints?.filterNotNull(),
            id = id,
            __typename = typename
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetProductAgreementsForPropertyQuery.Property
    ) {
        writer.name("electricitySupplyPoints")
        SupplyPointAdapter.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.electricitySupplyPoints)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES: List<String> = listOf("electricitySupplyPoints", "id", "__typename")
}
