package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.GroupedOffersQuery

object OfferGroupAdapter : M4.a_2<GroupedOffersQuery.Node> {
    /**
     * This order fixes the when indices below: "id" is 0 and "dalvozaOffers" is 4, so reordering
     * must renumber the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "groupType", "imageUrls", "dalvozaOffers")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GroupedOffersQuery.Node {
        var id: Int? = null
        var name: String? = null
        var groupType: String? = null
        var imageUrls: GroupedOffersQuery.ImageUrls? = null
        var dalvozaOffers: List<GroupedOffersQuery.DalvozaOffer>? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.b.b(reader, customScalarAdapters)
                1 -> name = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> groupType = M4.b_2.i.b(reader, customScalarAdapters)
                3 -> imageUrls = M4.b_2.b(M4.b_2.c(BannerMobileAdapter, false)).b(reader, customScalarAdapters)
                4 -> dalvozaOffers = M4.b_2.a(M4.b_2.c(DalvozaOfferAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and dalvozaOffers have no null default; when either is absent, M4.f_2.a gets
        // the field name. name, groupType and imageUrls may stay null.
        return GroupedOffersQuery.Node(
            id = id ?: M4.f_2.a(reader, "id"),
            name = name,
            groupType = groupType,
            imageUrls = imageUrls,
            dalvozaOffers = dalvozaOffers ?: M4.f_2.a(reader, "dalvozaOffers")
        )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, whatever order they were read in.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GroupedOffersQuery.Node) {
        writer.N("id")
        M4.b_2.b.a(writer, customScalarAdapters, value.id)

        writer.N("name")
        M4.b_2.i.a(writer, customScalarAdapters, value.name)

        writer.N("groupType")
        M4.b_2.i.a(writer, customScalarAdapters, value.groupType)

        writer.N("imageUrls")
        M4.b_2.b(M4.b_2.c(BannerMobileAdapter, false)).a(writer, customScalarAdapters, value.imageUrls)

        writer.N("dalvozaOffers")
        M4.b_2.a(M4.b_2.c(DalvozaOfferAdapter, true)).a(writer, customScalarAdapters, value.dalvozaOffers)
    }
}
