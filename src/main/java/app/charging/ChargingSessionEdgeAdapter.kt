package app.charging

/**
 * Reads one edge; neither cursor nor node has a fallback.
 */
public object ChargingSessionEdgeAdapter : M4.a_2<ChargeHistoryFragment.Edge> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.Edge {
    var cursor: kotlin.time.Instant? = null
    var node: ChargeHistoryFragment.Node? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> cursor = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)

        1 -> node = M4.b_2.b(M4.b_2.c(SessionNodeTypenameAdapter,
            true)).b(reader,
            customScalarAdapters)

        else -> break
      }
    }
    // An edge that has neither key still builds, with cursor and node both null.
    return ChargeHistoryFragment.Edge(
      cursor = cursor,
      node = node
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.Edge,
  ) {
    writer.N("cursor")
    M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.cursor)

    writer.N("node")
    M4.b_2.b(M4.b_2.c(SessionNodeTypenameAdapter, true)).a(writer,
        customScalarAdapters, value.node)
  }

  /**
   * Order must match the when indexes: cursor is 0, node is 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")
}
