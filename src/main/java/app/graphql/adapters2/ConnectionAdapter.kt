package app.graphql.adapters2

import account.tariffcodes.GetGasReadingsQuery

/**
 * Each branch number matches a position in RESPONSE_FIELDS, so reordering the list means
 * renumbering the branches.
 */
public object ConnectionAdapter : M4.a_2<GetGasReadingsQuery.GasMeterReadings> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "edges",
    "pageInfo"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetGasReadingsQuery.GasMeterReadings {
    var _edges: List<GetGasReadingsQuery.Edge?>? = null
    var _pageInfo: GetGasReadingsQuery.PageInfo? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _edges =
            M4.b_2.a(M4.b_2.b(M4.b_2.d(GasReadingEdgeAdapter))).b(reader,
                customScalarAdapters)
        1 -> _pageInfo =
            M4.b_2.d(PageInfoAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both checks run only after the loop, so the two fields may arrive in either order.
    if (_edges == null) {
      M4.f_2.a(reader, "edges")
    }
    if (_pageInfo == null) {
      M4.f_2.a(reader, "pageInfo")
    }
    return GetGasReadingsQuery.GasMeterReadings(
      edges = _edges,
      pageInfo = _pageInfo
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetGasReadingsQuery.GasMeterReadings,
  ) {
    // Writing must use the same adapter chain as reading so a written value reads back unchanged.
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(GasReadingEdgeAdapter))).a(writer,
        customScalarAdapters, value.edges)
    writer.N("pageInfo")
    M4.b_2.d(PageInfoAdapter).a(writer, customScalarAdapters, value.pageInfo)
  }
}
