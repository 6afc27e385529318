/*
 * Describes a single GraphQL query that takes an account number and returns the account's number
 * and, for each electricity agreement, the productCode of its tariff, whichever of the five named
 * tariff types it is. The override methods supply the query text, name, id, variable writer and
 * response adapter. The response is read through AccountFieldAdapter into the nested Data,
 * Account, ElectricityAgreement and Tariff classes.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.QueryFields
import app.graphql.adapters2.AccountFieldAdapter
import app.graphql.adapters2.AccountVariablesAdapter
import app.graphql4.AccountProductQuery

data class GetAccountTariffProductCodesQuery(val accountNumber: String) :
    Query<GetAccountTariffProductCodesQuery.Data> {

  override fun name(): String {
    return "GetAccountTariffProductCodes"
  }

  companion object QueryDocument {
    /**
     * The raw GraphQL document of this query.
     */
    fun text(): String {
      // trimMargin strips everything up to and including each leading '|', and ${'$'} yields a
      // literal dollar sign so Kotlin does not treat $accountNumber as string interpolation.
      return """
      |query GetAccountTariffProductCodes(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { electricityAgreements { tariff { __typename ... on StandardTariff { productCode } ... on DayNightTariff { productCode } ... on ThreeRateTariff { productCode } ... on HalfHourlyTariff { productCode } ... on PrepayTariff { productCode } } } number __typename } }
      """.trimMargin()
    }
  }

  override fun document(): String {
    return QueryDocument.text()
  }

  override fun id(): String {
    return "89fdc454702e9c11b69881f32e697b1e362fb521cf07faa52270a812896c8468"
  }

  override fun adapter(): Adapter<Data> {
    // obj() wraps AccountFieldAdapter so that it reads and writes a JSON object for the data
    // payload.
    return AccountFieldAdapter.obj()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // accountNumber is written by the shared AccountVariablesAdapter, which receives this query
    // and the withDefaultValues flag unchanged.
    AccountVariablesAdapter.writeVariables(writer , this,customScalarAdapters,   withDefaultValues)
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", QueryFields.queryType).selections(AccountProductQuery.selections).build()
  }

  data class Data(val account: Account?) : Query.Data

  data class Account(
    val electricityAgreements: List<ElectricityAgreement>?,
    val number: String?,
    val __typename: String
  )

  data class ElectricityAgreement(val tariff: Tariff?)

  /**
   * __typename names the concrete tariff type, and each on* field holds the productCode from the
   * matching inline fragment in the query text.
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
