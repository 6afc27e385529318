package adapters3

import app.agreements.GetWelvaRiaForBrisaTecQuery

/**
 * Reads consumption rate edges; each item is handled by NodeResponseAdapter.
 */
object ContractListEdgesAdapter : M4.a_2<GetWelvaRiaForBrisaTecQuery.ConsumptionRates> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetWelvaRiaForBrisaTecQuery.ConsumptionRates {
    // The local is named edgesNode, but it is read from and written under the edges key.
    var edgesNode: List<GetWelvaRiaForBrisaTecQuery.EdgesNode?>? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> edgesNode = M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeResponseAdapter, false, 1, null))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // The name passed is the response key edges, not the local name.
    if (edgesNode == null) {
      M4.f_2.a(reader, "edges")
    }

    return GetWelvaRiaForBrisaTecQuery.ConsumptionRates(edgesNode)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetWelvaRiaForBrisaTecQuery.ConsumptionRates) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeResponseAdapter, false, 1, null))).a(writer, customScalarAdapters, value.edges)
  }
}
