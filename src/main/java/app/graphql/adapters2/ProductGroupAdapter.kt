package app.graphql.adapters2

import account.tariffcodes.GroupedOffersQuery

object ProductGroupAdapter : M4.a_2<GroupedOffersQuery.Node> {
    /**
     * Branches 0 to 4 follow this list's order. A new field needs a name appended here and a
     * branch with the next number.
     */
    private val FIELD_NAMES = listOf("id", "name", "groupType", "imageUrls", "dalvozaOffers")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GroupedOffersQuery.Node {
        var id: Int? = null
        var name: String? = null
        var groupType: String? = null
        var imageUrls: GroupedOffersQuery.ImageUrls? = null
        var dalvozaOffers: List<GroupedOffersQuery.DalvozaOffer?>? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> id = M4.b_2.b.b(reader, customScalarAdapters)
                1 -> name = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> groupType = M4.b_2.i.b(reader, customScalarAdapters)
                3 -> imageUrls = M4.b_2.b(M4.b_2.d(BannerMobileAdapter, false, 1, null)).b(reader, customScalarAdapters)
                // Each offer goes through UnionMemberAdapter with true passed. The other nested
                // adapters here pass false.
                4 -> dalvozaOffers = M4.b_2.a(M4.b_2.c(UnionMemberAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and dalvozaOffers are checked after the loop. name, groupType and imageUrls may
        // stay null in the built Node.
        if (id == null) {
            M4.f_2.a(reader, "id")
        }
        // Optional field: name
        // Optional field: groupType
        // Optional field: imageUrls
        if (dalvozaOffers == null) {
            M4.f_2.a(reader, "dalvozaOffers")
        }
        return GroupedOffersQuery.Node(id, name, groupType, imageUrls, dalvozaOffers)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GroupedOffersQuery.Node) {
        writer.N("id")
        M4.b_2.b.a(writer, customScalarAdapters, value.id)
        writer.N("name")
        M4.b_2.i.a(writer, customScalarAdapters, value.name)
        writer.N("groupType")
        M4.b_2.i.a(writer, customScalarAdapters, value.groupType)
        writer.N("imageUrls")
        M4.b_2.b(M4.b_2.d(BannerMobileAdapter, false, 1, null)).a(writer, customScalarAdapters, value.imageUrls)
        writer.N("dalvozaOffers")
        M4.b_2.a(M4.b_2.c(UnionMemberAdapter, true)).a(writer, customScalarAdapters, value.dalvozaOffers)
    }

}
