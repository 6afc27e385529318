package app.graphql.adapters2

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery

object ApplicationsAdapter: M4.a_2<GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount> {
  /**
   * applications is the only field; index 0 maps to it and any other index leaves the loop.
   */
  private val RESPONSE_NAMES = listOf("applications")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount {
    var applications: GetQuabeNoDiscountApplicationsQuery.Applications? = null

    loop@ while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // A missing key leaves applications null, which the constructor accepts.
        0 -> applications = M4.b_2.b(M4.b_2.c(EdgeListAdapter, false)).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount(applications)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount) {
    writer.N("applications")
    M4.b_2.b(M4.b_2.c(EdgeListAdapter, false)).a(writer, customScalarAdapters, value.applications)
  }
}
