package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
  public val selections: List<CompiledSelection>

  init {
    // The applications argument is the fixed number 5 rather than a variable, so every request
    // sends the same value. Each edge node yields the tax year, status and rejection reason. The
    // account number is read back too.
    selections = listOf(CompiledField.Builder("account",
        AccountType.type).arguments(listOf(CompiledArgument.Builder(QueryFields.accountNumber14).value(CompiledVariable("accountNumber")).build())).selections(listOf(
        CompiledField.Builder("quabeNoDiscount",
        QuabeNoDiscountDefinition.type).selections(listOf(
        CompiledField.Builder("applications",
        QuabeNoDiscountApplicationConnectionTypeHolder.type).arguments(listOf(
        CompiledArgument.Builder(QuabeNoDiscountDefinition.applicationsArgument).value(5).build())).e(listOf(
        CompiledField.Builder("edges",
        QuabeNoDiscountApplicationEdgeTypeHolder.type.list().notNull()).selections(listOf(
        CompiledField.Builder("node",
        QuabeNoDiscountApplicationDefinition.type).selections(listOf(
        CompiledField.Builder("taxYear", StringType.type).build(),
        CompiledField.Builder("rejectionReason", BroaderGroupRejectionReasonEnum.type).build(),
        CompiledField.Builder("status", RequestStatus.type).build())).c())).c())).c())).c(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build())
  }
}
