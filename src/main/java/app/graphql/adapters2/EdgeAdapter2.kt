package app.graphql.adapters2

import account.tariffcodes.GasReadingsQuery

internal object EdgeAdapter2 : M4.a_2<GasReadingsQuery.Edge> {
  /**
   * In the when below, index 0 is node and index 1 is cursor.
   */
  private val RESPONSE_NAMES = listOf("node", "cursor")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GasReadingsQuery.Edge {
    var node: GasReadingsQuery.Node? = null
    var cursor: String? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> node = M4.b_2.b(M4.b_2.c(EnergyIntervalAdapter, false)).b(reader, customScalarAdapters)
        1 -> cursor = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // node may be null, but cursor is required. If cursor never appeared, M4.f_2.a receives the
    // reader and "cursor".
    return GasReadingsQuery.Edge(
      node = node,
      cursor = cursor ?: M4.f_2.a(reader, "cursor")
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GasReadingsQuery.Edge
  ) {
    writer.N("node")
    M4.b_2.b(M4.b_2.c(EnergyIntervalAdapter, false)).a(writer, customScalarAdapters, value.node)
    writer.N("cursor")
    M4.b_2.a.a(writer, customScalarAdapters, value.cursor)
  }
}
