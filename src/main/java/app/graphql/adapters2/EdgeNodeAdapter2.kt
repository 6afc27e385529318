package app.graphql.adapters2

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery

object EdgeNodeAdapter2: M4.a_2<GetQuabeNoDiscountApplicationsQuery.Edge> {
  private val RESPONSE_NAMES = listOf("node")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetQuabeNoDiscountApplicationsQuery.Edge {
    var node: GetQuabeNoDiscountApplicationsQuery.Node? = null

    // Any index other than 0 leaves the labelled loop; node stays null when it is never read.
    loop@ while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> node = M4.b_2.b(M4.b_2.c(TaxStatusAdapter, false)).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetQuabeNoDiscountApplicationsQuery.Edge(node)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: GetQuabeNoDiscountApplicationsQuery.Edge) {
    writer.N("node")
    // Same wrapper chain as on read, so both directions agree.
    M4.b_2.b(M4.b_2.c(TaxStatusAdapter, false)).a(writer, customScalarAdapters, value.node)
  }
}
