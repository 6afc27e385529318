/*
 * Reads and writes the GroupedOffersQuery.ImageUrls object, which carries one optional string,
 * bannerMobile; ProductGroupAdapter uses it for the imageUrls field of a product group.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.queries.GroupedOffersQuery

object BannerMobileAdapter : Adapter<GroupedOffersQuery.ImageUrls> {
    private val FIELD_NAMES = listOf("bannerMobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.ImageUrls {
        var bannerMobile:kotlin.String? = null

        while (true) {
            // Only bannerMobile is matched, and an absent or null value leaves the field null
            // because no missingField check follows.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> bannerMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.ImageUrls(bannerMobile = bannerMobile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.ImageUrls) {
        // The key is always written, so a null bannerMobile becomes an explicit JSON null.
        writer.name("bannerMobile")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerMobile)
    }

}
