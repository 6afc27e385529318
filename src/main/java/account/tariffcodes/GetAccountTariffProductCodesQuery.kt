package account.tariffcodes

import app.energy.control.QueryFields
import app.graphql.adapters2.AccountFieldAdapter
import app.graphql.adapters2.AccountVariablesAdapter
import app.graphql4.AccountProductQuery

/**
 * accountNumber fills the query's single variable, declared String!, so it is non-null here as
 * well.
 */
data class GetAccountTariffProductCodesQuery(val accountNumber: String) :
    M4.Z_2<GetAccountTariffProductCodesQuery.Data> {

  override fun f(): String {
    // Equals the operation name inside text(); rename both together.
    return "GetAccountTariffProductCodes"
  }

  companion object QueryDocument {
    /**
     * The raw GraphQL document of this query.
     */
    fun text(): String {
      // ${'$'} puts a literal dollar sign into the text so Kotlin does not read $accountNumber as
      // a string template. trimMargin strips the indentation up to the leading bar.
      return """
      |query GetAccountTariffProductCodes(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { electricityAgreements { tariff { __typename ... on StandardTariff { productCode } ... on DayNightTariff { productCode } ... on ThreeRateTariff { productCode } ... on HalfHourlyTariff { productCode } ... on PrepayTariff { productCode } } } number __typename } }
      """.trimMargin()
    }
  }

  override fun c(): String {
    return QueryDocument.text()
  }

  override fun b(): String {
    return "89fdc454702e9c11b69881f32e697b1e362fb521cf07faa52270a812896c8468"
  }

  override fun a(): M4.a_2<Data> {
    return M4.b_2.d(AccountFieldAdapter, false, 1, null)
  }

  override fun d(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    AccountVariablesAdapter.writeVariables(writer , this,customScalarAdapters,   withDefaultValues)
  }

  override fun e(): M4.t {
    return M4.t.a_2("data", QueryFields.queryType).e(AccountProductQuery.selections).c()
  }

  data class Data(val account: Account?) : M4.Z_2.a_2

  data class Account(
    val electricityAgreements: List<ElectricityAgreement>?,
    val number: String?,
    val __typename: String
  )

  data class ElectricityAgreement(val tariff: Tariff?)

  /**
   * productCode is requested only through five type-conditioned fragments; __typename tells which
   * one applied.
   */
  data class Tariff(
    val __typename: String,
    val onStandardTariff: OnStandardTariff?,
    val onDayNightTariff: OnDayNightTariff?,
    val onThreeRateTariff: OnThreeRateTariff?,
    val onHalfHourlyTariff: OnHalfHourlyTariff?,
    val onPrepayTariff: OnPrepayTariff?
  )

  data class OnStandardTariff(val productCode: String?)

  data class OnDayNightTariff(val productCode: String?)

  data class OnThreeRateTariff(val productCode: String?)

  data class OnHalfHourlyTariff(val productCode: String?)

  data class OnPrepayTariff(val productCode: String?)
}
