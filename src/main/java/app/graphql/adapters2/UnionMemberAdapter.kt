package app.graphql.adapters2

import account.tariffcodes.GroupedOffersQuery
import app.adapter3.DalvozaOfferDetailsAdapter

object UnionMemberAdapter : M4.a_2<GroupedOffersQuery.DalvozaOffer> {
    private val FIELD_NAMES = listOf("__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GroupedOffersQuery.DalvozaOffer {
        var typename: String? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read for every offer, whatever the typename.
        reader.L()
        // Read the fragment fields from the same object
        val dalvozaOfferDetails = DalvozaOfferDetailsAdapter.b(reader, customScalarAdapters)

        // This check runs only after the fragment read. A missing __typename is reported only once
        // that read has finished.
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return GroupedOffersQuery.DalvozaOffer(typename, dalvozaOfferDetails)
    }

    /**
     * Fragment fields are written after __typename, in the same object.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GroupedOffersQuery.DalvozaOffer) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)

        DalvozaOfferDetailsAdapter.a(writer, customScalarAdapters, value.dalvozaOfferDetails)
    }

}
