/*
 * Reads and writes the banner and logo strings of an ImageUrls object, using the same
 * name-matching loop as the other offer adapters.
 */
package app.offer

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageUrlsAdapter : Adapter<DalvozaOfferDetails.ImageUrls> {

    /**
     * Index 0 maps to banner and index 1 to logo in fromJson, so the list order must match the
     * when branches.
     */
    private val FIELD_NAMES = listOf("banner", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DalvozaOfferDetails.ImageUrls {
        var banner: String? = null
        var logo: String? = null

        // Reads fields until the reader reports a name outside FIELD_NAMES.
        loop@ while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                // If a name repeats, the later value overwrites the earlier one; a field absent
                // from the JSON leaves its local null.
                0 -> banner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DalvozaOfferDetails.ImageUrls(
            banner = banner,
            logo = logo
        )
    }

    /**
     * Writes only the two name-value pairs; the surrounding braces come from the obj() wrapper
     * used by OfferDetailsAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DalvozaOfferDetails.ImageUrls) {
        writer.name("banner")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner)
        writer.name("logo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    }
}
