/*
 * Converts the imageUrls object of a grouped offer between JSON and GroupedOffersQuery.ImageUrls,
 * which holds one nullable string, bannerMobile. OfferGroupAdapter reaches it through
 * obj().nullable(), which handles the surrounding braces and a null object.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.queries.GroupedOffersQuery

object BannerMobileAdapter : Adapter<GroupedOffersQuery.ImageUrls> {
    private val RESPONSE_NAMES: List<String> = listOf("bannerMobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.ImageUrls {
        var bannerMobile: String? = null

        // The loop ends on any selectName result other than 0, so an object without bannerMobile
        // still yields ImageUrls(bannerMobile = null).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bannerMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.ImageUrls(
            bannerMobile = bannerMobile
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.ImageUrls) {
        writer.name("bannerMobile")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerMobile)
    }
}
