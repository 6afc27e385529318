/*
 * Top-level data adapter for GetProductAgreementsForPropertyQuery: the response holds one property
 * key, whose object goes to ElectricitySupplyPointsAdapter inside obj() and nullable(), both on
 * read and on write.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.operations.GetProductAgreementsForPropertyQuery

object PropertyHolderAdapter : Adapter<GetProductAgreementsForPropertyQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "property"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductAgreementsForPropertyQuery.Data {
        var property: GetProductAgreementsForPropertyQuery.Property? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and an absent property key both give Data with a null property, and
                // the response is still accepted.
                0 -> property = ElectricitySupplyPointsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetProductAgreementsForPropertyQuery.Data(
            property = property
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductAgreementsForPropertyQuery.Data
    ) {
        writer.name("property")
        // Uses the same wrapper chain as fromJson, so writing and then reading back gives the same
        // shape.
        ElectricitySupplyPointsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.property)
    }
}
