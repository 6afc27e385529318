/*
 * Converts one agreement object between JSON and GetProductAgreementsForPropertyQuery.Agreement.
 * fromJson walks the object's keys, fills a local for each known key and builds the Agreement once
 * the keys run out, while toJson writes the four fields back in the same order. Every field is
 * optional, so a missing or null key leaves that property null instead of failing. The nested
 * product goes to ProductAdapter through a buffered obj(true) wrapper.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.operations.GetProductAgreementsForPropertyQuery

object AgreementAdapter : Adapter<GetProductAgreementsForPropertyQuery.Agreement> {
    /**
     * fromJson picks its when branch by position in this list, so any reordering or insertion here
     * must be matched there.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "validFrom",
        "validTo",
        "product"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductAgreementsForPropertyQuery.Agreement {
        var id: Int? = null
        var validFrom: kotlin.time.Instant? = null
        var validTo: kotlin.time.Instant? = null
        var product: GetProductAgreementsForPropertyQuery.Product? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // validFrom and validTo go through the same J4.a_2 chain, wrapped in nullable(),
                // on both read and write.
                1 -> validFrom = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
                2 -> validTo = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the product object, which lets ProductAdapter rewind the
                // reader and go over the same object a second time.
                3 -> product = ProductAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductAgreementsForPropertyQuery.Agreement(
            id = id,
            validFrom = validFrom,
            validTo = validTo,
            product = product,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductAgreementsForPropertyQuery.Agreement
    ) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("validFrom")
        J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validTo)
        writer.name("product")
        ProductAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.product)
    }
}
