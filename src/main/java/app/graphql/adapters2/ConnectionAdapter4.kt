package app.graphql.adapters2

import account.tariffcodes.GetElectricityReadingsQuery

/**
 * Reads and writes ElectricityMeterReadings. Each position in RESPONSE_NAMES is the branch number
 * in the when below, so the list and the branches must change together.
 */
internal object ConnectionAdapter4 : M4.a_2<GetElectricityReadingsQuery.ElectricityMeterReadings> {
  private val RESPONSE_NAMES = listOf("edges", "pageInfo")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetElectricityReadingsQuery.ElectricityMeterReadings {
    var edges: List<GetElectricityReadingsQuery.Edge?>? = null
    var pageInfo: GetElectricityReadingsQuery.PageInfo? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 ->
          edges =
              M4.b_2.a(M4.b_2.b(M4.b_2.c(ElectricityMeterEdgeAdapter, false))).b(reader, customScalarAdapters)
        1 -> pageInfo = M4.b_2.c(PageInfoAdapter4, false).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // edges and pageInfo have no null fallback. If either field never appeared, M4.f_2.a receives
    // the reader and that field's name instead.
    return GetElectricityReadingsQuery.ElectricityMeterReadings(
      edges = edges ?: M4.f_2.a(reader, "edges"),
      pageInfo = pageInfo ?: M4.f_2.a(reader, "pageInfo")
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GetElectricityReadingsQuery.ElectricityMeterReadings
  ) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.c(ElectricityMeterEdgeAdapter, false))).a(writer, customScalarAdapters, value.edges)
    writer.N("pageInfo")
    M4.b_2.c(PageInfoAdapter4, false).a(writer, customScalarAdapters, value.pageInfo)
  }
}
