package app.graphql4

import app.energy.control.AccountType
import app.energy.control.BroaderGroupRejectionReasonEnum
import app.energy.control.QueryFields
import app.energy.control.RequestStatus
import app.energy.control.StringType
import app.energy.control.QuabeNoDiscountApplicationConnectionTypeHolder
import app.energy.control.QuabeNoDiscountApplicationDefinition
import app.energy.control.QuabeNoDiscountApplicationEdgeTypeHolder
import app.energy.control.QuabeNoDiscountDefinition

object AccountQuabeNoDiscountSelection {
  public val selections: List<M4.z_2>

  init {
    // The applications argument is the fixed number 5 rather than a variable, so every request
    // sends the same value. Each edge node yields the tax year, status and rejection reason. The
    // account number is read back too.
    selections = listOf(M4.t.a_2("account",
        AccountType.type).b(listOf(M4.p_2.a_2(QueryFields.accountNumber14).b(M4.B_2("accountNumber")).a())).e(listOf(
        M4.t.a_2("quabeNoDiscount",
        QuabeNoDiscountDefinition.type).e(listOf(
        M4.t.a_2("applications",
        QuabeNoDiscountApplicationConnectionTypeHolder.type).b(listOf(
        M4.p_2.a_2(QuabeNoDiscountDefinition.applicationsArgument).b(5).a())).e(listOf(
        M4.t.a_2("edges",
        M4.v_2.b(M4.v_2.a(QuabeNoDiscountApplicationEdgeTypeHolder.type))).e(listOf(
        M4.t.a_2("node",
        QuabeNoDiscountApplicationDefinition.type).e(listOf(
        M4.t.a_2("taxYear", StringType.type).c(),
        M4.t.a_2("rejectionReason", BroaderGroupRejectionReasonEnum.type).c(),
        M4.t.a_2("status", RequestStatus.type).c())).c())).c())).c())).c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c())
  }
}
