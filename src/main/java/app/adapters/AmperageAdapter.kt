/*
 * Maps the supply detail object, whose only field is a nullable integer amperage, to and from
 * JSON. Reading loops while the next name matches amperage; writing emits that key through
 * NullableIntAdapter.
 */
package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmperageAdapter : Adapter<GetProductAgreementsForPropertyQuery.SupplyDetail> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductAgreementsForPropertyQuery.SupplyDetail {
        var amperage: Int? = null
        // A repeated amperage key overwrites the earlier value, and a missing key leaves amperage
        // null instead of failing.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            amperage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetProductAgreementsForPropertyQuery.SupplyDetail(
            amperage = amperage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetProductAgreementsForPropertyQuery.SupplyDetail
    ) {
        writer.name("amperage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.amperage)
    }

    private val RESPONSE_NAMES: List<String> = listOf("amperage")
}
