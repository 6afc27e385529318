package app.graphql.adapters2

import account.tariffcodes.GroupedOffersQuery

object BannerMobileAdapter : M4.a_2<GroupedOffersQuery.ImageUrls> {
    private val FIELD_NAMES = listOf("bannerMobile")

    /**
     * bannerMobile has no null check. An absent key yields ImageUrls with a null banner, and no
     * field is reported.
     */
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GroupedOffersQuery.ImageUrls {
        var bannerMobile:kotlin.String? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> bannerMobile = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.ImageUrls(bannerMobile = bannerMobile)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GroupedOffersQuery.ImageUrls) {
        writer.N("bannerMobile")
        M4.b_2.i.a(writer, customScalarAdapters, value.bannerMobile)
    }

}
