package app.charging

/**
 * Paging flags and cursors for the charge history list.
 */
public object PageInfoAdapter : M4.a_2<ChargeHistoryFragment.PageInfo> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.PageInfo {
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null
    var startCursor: kotlin.time.Instant? = null
    var endCursor: kotlin.time.Instant? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> hasNextPage = M4.b_2.l.b(reader, customScalarAdapters)

        1 -> hasPreviousPage = M4.b_2.l.b(reader, customScalarAdapters)

        2 -> startCursor = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)

        3 -> endCursor = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)

        else -> break
      }
    }
    // No field is required; an absent key leaves its property null rather than false.
    return ChargeHistoryFragment.PageInfo(
      hasNextPage = hasNextPage,
      hasPreviousPage = hasPreviousPage,
      startCursor = startCursor,
      endCursor = endCursor
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.PageInfo,
  ) {
    writer.N("hasNextPage")
    M4.b_2.l.a(writer, customScalarAdapters, value.hasNextPage)

    writer.N("hasPreviousPage")
    M4.b_2.l.a(writer, customScalarAdapters, value.hasPreviousPage)

    writer.N("startCursor")
    M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.startCursor)

    writer.N("endCursor")
    M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.endCursor)
  }

  /**
   * The two flags share one reader and so do the two cursors, so reordering this list would swap
   * values without any error.
   */
  private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor",
      "endCursor")
}
