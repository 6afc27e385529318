package app.graphql.adapters2

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Applications
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Edge

internal object EdgeListAdapter : M4.a_2<Applications> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Applications {
    var edges: List<Edge?>? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Elements are read through b, which matches List<Edge?> in the field type.
        0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.c(EdgeNodeAdapter2,))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a missing edges field is caught. An empty list, or a list holding null edges, passes.
    if (edges == null) {
      M4.f_2.a(reader, "edges")
    }
    return Applications(
            edges = edges
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Applications) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.c(EdgeNodeAdapter2,))).a(writer, customScalarAdapters, value.edges)
  }
}
