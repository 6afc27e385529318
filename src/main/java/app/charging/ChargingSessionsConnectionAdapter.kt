package app.charging

/**
 * Maps one page of charge history: a list of session edges plus paging info.
 */
public object ChargingSessionsConnectionAdapter : M4.a_2<ChargeHistoryFragment> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment {
    var edges: List<ChargeHistoryFragment.Edge?>? = null
    var pageInfo: ChargeHistoryFragment.PageInfo? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> edges =
            M4.b_2.a(M4.b_2.b(M4.b_2.c(ChargingSessionEdgeAdapter, false))).b(reader,
                customScalarAdapters)

        1 -> pageInfo = M4.b_2.b(M4.b_2.c(PageInfoAdapter, false)).b(reader,
            customScalarAdapters)

        else -> break
      }
    }
    // Only edges goes through M4.f_2.a when it is never read; pageInfo stays null instead.
    return ChargeHistoryFragment(
      edges = edges ?: M4.f_2.a(reader, "edges"),
      pageInfo = pageInfo
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment,
  ) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.c(ChargingSessionEdgeAdapter, false))).a(writer,
        customScalarAdapters, value.edges)

    writer.N("pageInfo")
    M4.b_2.b(M4.b_2.c(PageInfoAdapter, false)).a(writer, customScalarAdapters,
        value.pageInfo)
  }

  /**
   * Positions here must match the when branch indexes in the reader loop above.
   */
  private val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")
}
