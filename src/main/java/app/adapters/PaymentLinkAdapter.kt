/*
 * Reads and writes the payment link object that KonbiniPaymentLinkAdapter nests under
 * latestKonbiniPaymentLink, which carries only an optional url.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.GetKonbiniPaymentLinkQuery

object PaymentLinkAdapter : Adapter<GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink> {
    private val RESPONSE_NAMES = listOf(
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink {
        var url: String? = null

        // selectName passes over keys other than url, so the loop ends only when the object has no
        // more keys.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // url stays null both when the key is absent and when its value is JSON null, so this
        // object is never rejected.
        return GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
