package app.graphql.adapters2

import account.tariffcodes.RecentGasMeterReadingsQuery.Edge
import account.tariffcodes.RecentGasMeterReadingsQuery.Node

internal object NodeAdapter : M4.a_2<Edge> {
  private val RESPONSE_NAMES = listOf("node")

  /**
   * node is unchecked, so an edge without one carries null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Edge {
    var node: Node? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // This is the same b(c(MeterReadingAdapter)) chain that the writer below uses.
        0 -> node = M4.b_2.b(M4.b_2.c(MeterReadingAdapter,)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return Edge(
            node = node
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Edge) {
    writer.N("node")
    M4.b_2.b(M4.b_2.c(MeterReadingAdapter,)).a(writer, customScalarAdapters, value.node)
  }
}
