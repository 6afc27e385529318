package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.GroupedOffersQuery

/**
 * This builds the ImageUrls object, of which only bannerMobile is read and written. A missing
 * banner leaves it null.
 */
object BannerMobileAdapter : M4.a_2<GroupedOffersQuery.ImageUrls> {
    private val RESPONSE_NAMES: List<String> = listOf("bannerMobile")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GroupedOffersQuery.ImageUrls {
        var bannerMobile: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> bannerMobile = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.ImageUrls(
            bannerMobile = bannerMobile
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GroupedOffersQuery.ImageUrls) {
        writer.N("bannerMobile")
        M4.b_2.i.a(writer, customScalarAdapters, value.bannerMobile)
    }
}
