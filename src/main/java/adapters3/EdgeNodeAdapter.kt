package adapters3

import app.agreements.GetProductCodeForAgreementQuery

/**
 * Reads one edge and delegates its node to NodeProductAdapter.
 */
object EdgeNodeAdapter : M4.a_2<GetProductCodeForAgreementQuery.Edge> {
  private val RESPONSE_NAMES = listOf("node")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetProductCodeForAgreementQuery.Edge {
    var node: GetProductCodeForAgreementQuery.Node? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> node = M4.b_2.b(M4.b_2.d(NodeProductAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // node stays null when the key is absent; nothing checks it.
    return GetProductCodeForAgreementQuery.Edge(node)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetProductCodeForAgreementQuery.Edge) {
    writer.N("node")
    M4.b_2.b(M4.b_2.d(NodeProductAdapter, false, 1, null)).a(writer, customScalarAdapters, value.node)
  }
}
