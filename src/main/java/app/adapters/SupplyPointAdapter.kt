/*
 * Converts one electricity supply point of GetProductAgreementsForPropertyQuery: an optional id,
 * an optional list of supply details passed element by element to AmperageAdapter, and a required
 * list of agreements passed to AgreementAdapter. fromJson gathers the three keys in any order and
 * drops null elements from both lists before building the point, and toJson writes the lists back
 * with the same adapter chains.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.operations.GetProductAgreementsForPropertyQuery

object SupplyPointAdapter : Adapter<GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "supplyDetails",
        "agreements"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint {
        var id: String? = null
        var supplyDetails: List<GetProductAgreementsForPropertyQuery.SupplyDetail?>? = null
        var agreements: List<GetProductAgreementsForPropertyQuery.Agreement?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // supplyDetails has an extra outer IntAdapter that agreements lacks. The write side
                // in a repeats each chain exactly.
                1 -> supplyDetails = ((AmperageAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)

                // agreements has no outer nullable(), so the list must be present as an array and
                // only its elements may be null.
                2 -> agreements = (((AgreementAdapter.obj())).nullable()).list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // For example, agreements [a1, null] becomes [a1]. A null supplyDetails stays null rather
        // than becoming empty, while a missing agreements key throws through missingField.
        return GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint(
            id = id,
            supplyDetails = supplyDetails?.filterNotNull(),
            agreements = agreements?.filterNotNull() ?: missingField(reader, "agreements")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("supplyDetails")
        ((AmperageAdapter.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.supplyDetails)
        // Null entries dropped on read are not restored, so a round trip can leave a shorter list
        // than the original JSON.
        writer.name("agreements")
        (((AgreementAdapter.obj())).nullable()).list()
            .toJson(writer, customScalarAdapters, value.agreements)
    }
}
