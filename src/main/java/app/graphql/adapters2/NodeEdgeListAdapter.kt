package app.graphql.adapters2

import account.tariffcodes.RecentGasMeterReadingsQuery.Edge
import account.tariffcodes.RecentGasMeterReadingsQuery.GasMeterReadings

internal object NodeEdgeListAdapter : M4.a_2<GasMeterReadings> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GasMeterReadings {
    var edges: List<Edge?>? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Each edge goes through NodeAdapter, whose node may itself be null.
        0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.c(NodeAdapter,))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a missing edges field is caught. An empty list, or a list with null entries, passes.
    if (edges == null) {
      M4.f_2.a(reader, "edges")
    }
    return GasMeterReadings(
            edges = edges
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GasMeterReadings) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.c(NodeAdapter,))).a(writer, customScalarAdapters, value.edges)
  }
}
