package adapters3

import app.agreements.GetProductCodeForAgreementQuery

/**
 * Reads agreement edges; each item is handled by EdgeNodeAdapter.
 */
object AgreementEdgesAdapter : M4.a_2<GetProductCodeForAgreementQuery.Agreements> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetProductCodeForAgreementQuery.Agreements {
    var edges: List<GetProductCodeForAgreementQuery.Edge?>? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Both the list and each item are wrapped, matching List<Edge?>.
        0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeNodeAdapter, false, 1, null))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Reached only when no edges value was read.
    if (edges == null) {
      M4.f_2.a(reader, "edges")
    }

    return GetProductCodeForAgreementQuery.Agreements(edges)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetProductCodeForAgreementQuery.Agreements) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(EdgeNodeAdapter, false, 1, null))).a(writer, customScalarAdapters, value.edges)
  }
}
