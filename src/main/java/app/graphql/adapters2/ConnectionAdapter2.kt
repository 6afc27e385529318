package app.graphql.adapters2

import account.tariffcodes.GetSmartElectricityReadingsQuery

/**
 * Reads and writes the edges and pageInfo pair of a consumption result.
 */
object ConnectionAdapter2: M4.a_2<GetSmartElectricityReadingsQuery.Consumption> {
    private val FIELD_NAMES = listOf("edges", "pageInfo")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetSmartElectricityReadingsQuery.Consumption {
        var edges: List<GetSmartElectricityReadingsQuery.Edge?>? = null
        var pageInfo: GetSmartElectricityReadingsQuery.PageInfo? = null

        while (true) {
            // Branch 0 fills edges and branch 1 fills pageInfo, matching their positions in
            // FIELD_NAMES. Any other result ends the loop.
            when (reader.c3(FIELD_NAMES)) {
                0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeAdapter, false, 1, null))).b(reader, customScalarAdapters)
                1 -> pageInfo = M4.b_2.d(PageInfoAdapter3, false, 1, null).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are checked. A null left after the loop is reported under the field's name
        // before the object is built.
        if (edges == null) {
            M4.f_2.a(reader, "edges")
        }
        if (pageInfo == null) {
            M4.f_2.a(reader, "pageInfo")
        }
        return GetSmartElectricityReadingsQuery.Consumption(edges, pageInfo)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetSmartElectricityReadingsQuery.Consumption) {
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeAdapter, false, 1, null))).a(writer, customScalarAdapters, value.edges)
        writer.N("pageInfo")
        M4.b_2.d(PageInfoAdapter3, false, 1, null).a(writer, customScalarAdapters, value.pageInfo)
    }


}
