/*
 * Converts an offer's imageUrls object to and from DalvozaOfferDetails.ImageUrls, reading banner
 * and logo as nullable strings. DalvozaOfferDetailsAdapter calls it through obj() and nullable(),
 * so this adapter only sees the fields inside a non-null object.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageUrlsAdapter : Adapter<DalvozaOfferDetails.ImageUrls> {
    val RESPONSE_NAMES = listOf("banner", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DalvozaOfferDetails.ImageUrls {
        var banner: String? = null
        var logo: String? = null

        // Key order in the JSON does not matter, since each name maps to its own index. For
        // {"logo":"l"}, banner stays null and logo becomes l.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> banner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DalvozaOfferDetails.ImageUrls(banner, logo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DalvozaOfferDetails.ImageUrls) {
        writer.name("banner")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner)
        writer.name("logo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    }
}
