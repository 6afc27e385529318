package app.graphql.adapters2

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery
import adapters4.StringEnumAdapterJ
import adapters4.TextValueAdapter
import app.energy.control.BroaderGroupRejectionReasonEnum
import app.energy.control.RequestStatus

object TaxStatusAdapter: M4.a_2<GetQuabeNoDiscountApplicationsQuery.Node> {
  /**
   * Index order is taxYear 0, rejectionReason 1, status 2; keep it in step with the when branches.
   */
  private val RESPONSE_NAMES = listOf("taxYear", "rejectionReason", "status")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetQuabeNoDiscountApplicationsQuery.Node {
    var taxyear: kotlin.String? = null
    var rejectionReason: BroaderGroupRejectionReasonEnum? = null
    var status: RequestStatus? = null

    loop@ while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> taxyear = M4.b_2.i.b(reader, customScalarAdapters)
        // The write side uses the same TextValueAdapter and StringEnumAdapterJ pairs, so these
        // values round-trip.
        1 -> rejectionReason = M4.b_2.b(TextValueAdapter).b(reader, customScalarAdapters)
        2 -> status = M4.b_2.b(StringEnumAdapterJ).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // None of the three fields is checked, so each may be null.
    return GetQuabeNoDiscountApplicationsQuery.Node(taxyear ,rejectionReason ,status)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: GetQuabeNoDiscountApplicationsQuery.Node) {
    writer.N("taxYear")
    M4.b_2.i.a(writer, customScalarAdapters, value.taxYear)
    writer.N("rejectionReason")
    M4.b_2.b(TextValueAdapter).a(writer, customScalarAdapters, value.rejectionReason)
    writer.N("status")
    M4.b_2.b(StringEnumAdapterJ).a(writer, customScalarAdapters, value.status)

  }
}
