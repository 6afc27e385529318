/*
 * Converts the agreement object between JSON and GetWelvaRiaForAgreementQuery.Agreement, which
 * holds an optional integer id and an optional product. fromJson keeps matching names against
 * RESPONSE_NAMES, reads id with NullableIntAdapter and product through ElectricityProductAdapter,
 * and builds the object once no name matches. toJson writes id and then product through the same
 * adapters.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AgreementProductAdapter : Adapter<GetWelvaRiaForAgreementQuery.Agreement> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWelvaRiaForAgreementQuery.Agreement {
        var agreementId: Int? = null
        var product: GetWelvaRiaForAgreementQuery.Product? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> agreementId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Both fromJson and toJson pass true to obj for the product, so the two directions
                // treat the nested object alike. Neither field is checked, so a response lacking
                // both yields an Agreement whose two fields are null.
                1 -> product = ElectricityProductAdapter.obj(true).nullable().fromJson(reader,
                     customScalarAdapters)
                else -> break
            }
        }
        return GetWelvaRiaForAgreementQuery.Agreement(
            id = agreementId,
            product = product
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetWelvaRiaForAgreementQuery.Agreement
    ) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("product")
        ElectricityProductAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.product)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "product")
}
