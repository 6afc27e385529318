@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.agreement3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlin.time.Instant

internal object AgreementInfoAdapter : Adapter<AgreementInfo> {

    /**
     * Branch numbers in b follow this list's order, so reorder both together.
     */
    private val RESPONSE_NAMES = listOf("id", "validFrom", "validTo", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgreementInfo {
        // A field missing from the input stays null here.
        var id: Int? = null
        var validFrom: Instant? = null
        var validTo: Instant? = null
        var product: AgreementInfo.Product? = null

        // The loop ends on any branch result other than 0 to 3.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> validFrom = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                2 -> validTo = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                3 -> product = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AgreementInfo(
                id = id,
                validFrom = validFrom,
                validTo = validTo,
                product = product
        )
    }

    /**
     * All four names are always written, in RESPONSE_NAMES order, even when a value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgreementInfo) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("validFrom")
        J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.validTo)
        writer.name("product")
        ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
