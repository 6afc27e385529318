package adapters3

import app.agreements.GetMetersForPropertyQuery

/**
 * Reads the edges list of supply points, with each item handled by DeviceNodeAdapter.
 */
object EdgesAdapter : M4.a_2<GetMetersForPropertyQuery.SupplyPoints> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetMetersForPropertyQuery.SupplyPoints {
    var edges: List<GetMetersForPropertyQuery.Edge?>? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Both the list and each item are wrapped, matching the nullable List<Edge?> type.
        0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(DeviceNodeAdapter, false, 1, null))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Reached only when no edges value was read; the key passed is the response name.
    if (edges == null) {
      M4.f_2.a(reader, "edges")
    }

    return GetMetersForPropertyQuery.SupplyPoints(edges)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetMetersForPropertyQuery.SupplyPoints) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(DeviceNodeAdapter, false, 1, null))).a(writer, customScalarAdapters, value.edges)
  }
}
