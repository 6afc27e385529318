/*
 * Top-level data adapter for GetKonbiniPaymentLinkQuery: fromJson reads the single
 * latestKonbiniPaymentLink key and delegates the nested object to PaymentLinkAdapter, and toJson
 * writes it back the same way.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.operations.GetKonbiniPaymentLinkQuery

object KonbiniPaymentLinkAdapter : Adapter<GetKonbiniPaymentLinkQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "latestKonbiniPaymentLink"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetKonbiniPaymentLinkQuery.Data {
        var latestKonbiniPaymentLink: GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around PaymentLinkAdapter, and
                // nullable() turns a JSON null link into a null field instead of an error; an
                // absent key also leaves it null.
                0 -> latestKonbiniPaymentLink = PaymentLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetKonbiniPaymentLinkQuery.Data(
            latestKonbiniPaymentLink = latestKonbiniPaymentLink
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetKonbiniPaymentLinkQuery.Data) {
        writer.name("latestKonbiniPaymentLink")
        PaymentLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestKonbiniPaymentLink)
    }
}
