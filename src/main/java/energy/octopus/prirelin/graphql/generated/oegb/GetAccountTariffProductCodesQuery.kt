/*
 * Describes a GraphQL query that fetches, for one account number, the tariff product code on each
 * of that account's electricity agreements, plus the account's number. The fixed parts are kept in
 * two places: id() and name() return literals directly, while the query text, response adapter and
 * root field live in the Document companion and are shared by all instances. Variables go out
 * through AccountTariffProductCodesVariables. The reply is read by ADAPTER into a nested tree of
 * Data, Account, ElectricityAgreement and Tariff.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountTariffProductCodesDataAdapter
import unnamed.AccountTariffProductCodesFields
import unnamed.AccountTariffProductCodesVariables
import unnamed.CompiledTypes

data class GetAccountTariffProductCodesQuery(
  val accountNumber: String
) : Query<GetAccountTariffProductCodesQuery.Data> {

  override fun id(): String = "48f89bd1ef736bceef71619e619b027e93096f4af717d52bfdba36b12960408d"

  override fun name(): String = "GetAccountTariffProductCodes"

  override fun document(): String = Document.queryText()

  override fun adapter(): Adapter<Data> = Document.ADAPTER

  override fun rootField(): CompiledField = Document.ROOT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean
  ) = AccountTariffProductCodesVariables
      .serialize(writer, this, customScalarAdapters, withDefaultValues)

  companion object Document {
    private val ROOT: CompiledField = CompiledField.Builder("data", CompiledTypes.Query)
        .selections(AccountTariffProductCodesFields.build())
        .build()

    private val ADAPTER: Adapter<Data> = AccountTariffProductCodesDataAdapter.obj()

    // productCode is only selected through inline fragments, one for each of five concrete tariff
    // types, so a tariff of any other type comes back with __typename alone and no product code.
    fun queryText(): String = "query GetAccountTariffProductCodes(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename electricityAgreements { __typename tariff { __typename ... on StandardTariff { productCode } ... on DayNightTariff { productCode } ... on ThreeRateTariff { productCode } ... on HalfHourlyTariff { productCode } ... on PrepayTariff { productCode } } } number } }"
  }

  data class Data(
    val account: Account?
  ) : Query.Data

  /**
   * The account, its agreement list and its number can each be null, and the list can also be
   * empty. Callers must therefore tell apart no account, no list and no agreements.
   */
  data class Account(
    val __typename: String,
    val electricityAgreements: List<ElectricityAgreement>?,
    val number: String?
  )

  data class ElectricityAgreement(
    val __typename: String,
    val tariff: Tariff?
  )

  /**
   * Each on* field matches one inline fragment in the query text. For example, a tariff whose
   * __typename is DayNightTariff carries its code only under onDayNightTariff, so reading a code
   * means checking the field that matches the type.
   */
  data class Tariff(
    val __typename: String,
    val onStandardTariff: OnStandardTariff?,
    val onDayNightTariff: OnDayNightTariff?,
    val onThreeRateTariff: OnThreeRateTariff?,
    val onHalfHourlyTariff: OnHalfHourlyTariff?,
    val onPrepayTariff: OnPrepayTariff?
  )

  data class OnStandardTariff(
    val productCode: String?
  )

  data class OnDayNightTariff(
    val productCode: String?
  )

  data class OnThreeRateTariff(
    val productCode: String?
  )

  data class OnHalfHourlyTariff(
    val productCode: String?
  )

  data class OnPrepayTariff(
    val productCode: String?
  )
}
