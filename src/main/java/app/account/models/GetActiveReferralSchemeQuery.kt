/*
 * Describes the GraphQL query GetActiveReferralScheme, which looks up one account by its number
 * and reads its account type, its number and its domestic and business referral schemes. Each
 * scheme carries URLs, reward amounts and a loyalty points bonus. The accountNumber property is
 * the only input: serializeVariables hands it to AccountNumberSerializer, and equals and hashCode
 * depend on it alone. The response is parsed through AccountAdapter5 into Data, Account,
 * ActiveReferralSchemes and the Domestic and Business records, whose fields are all nullable.
 */
package app.account.models

import app.account.queries.GetActiveReferralSchemeSelections
import app.banking.AccountType
import app.banking.QuerySchema
import app.graphql.adapter.AccountAdapter5
import app.graphql.adapter.AccountNumberSerializer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("RemoveEmptyPrimaryConstructor", "UNNECESSARY_SAFE_CALL", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATED_SINCE_KOTLIN", "unused")
class GetActiveReferralSchemeQuery(
  /**
   * The account number of the account
   */
  val accountNumber: String,
) : Query<GetActiveReferralSchemeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this query itself, so the serializer can read accountNumber; the document declares it
    // as a non-null String, matching the property's non-null type.
    AccountNumberSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AccountAdapter5.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.type).selections(
      GetActiveReferralSchemeSelections.__data
    ).build()

  /**
   * Two queries for the same account number are equal and hash alike; queries for different
   * accounts never are, even though they share one id and document.
   */
  override fun equals(other: Any?): Boolean = other is GetActiveReferralSchemeQuery &&
      accountNumber == other.accountNumber

  override fun hashCode(): Int = this.accountNumber.hashCode()

  override fun toString(): String = "GetActiveReferralSchemeQuery(accountNumber=$accountNumber)"

  /**
   * Domestic and Business have the same six fields, and either may be absent inside
   * ActiveReferralSchemes.
   */
  data class Domestic(
    val referralUrl: String?,
    val referralDisplayUrl: String?,
    val combinedRewardAmount: Int?,
    val referrerRewardAmount: Int?,
    val referredRewardAmount: Int?,
    val loyaltyPointsBonus: Int?,
  )

  data class Business(
    val referralUrl: String?,
    val referralDisplayUrl: String?,
    val combinedRewardAmount: Int?,
    val referrerRewardAmount: Int?,
    val referredRewardAmount: Int?,
    val loyaltyPointsBonus: Int?,
  )

  data class ActiveReferralSchemes(
    val domestic: Domestic?,
    val business: Business?,
  )

  data class Account(
    val activeReferralSchemes: ActiveReferralSchemes?,
    val accountType: AccountType?,
    /**
     * The account number of the account
     */
    val number: String?,
    val `__typename`: String,
  )

  data class Data(
    /**
     * Fetches the details for the account with the given account number
     */
    val account: Account?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "3d5762f80ec09a988a0717b7657589c7631225d31db217ed35d6fc47cd8d6168"

    /**
     * Built by a getter, so the string is returned afresh on each access; ${'$'} inserts a literal
     * dollar sign, so that Kotlin does not read $accountNumber as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetActiveReferralScheme(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { activeReferralSchemes { domestic { referralUrl referralDisplayUrl combinedRewardAmount referrerRewardAmount referredRewardAmount loyaltyPointsBonus } business { referralUrl referralDisplayUrl combinedRewardAmount referrerRewardAmount referredRewardAmount loyaltyPointsBonus } } accountType number __typename } }"

    const val OPERATION_NAME: String =
        "GetActiveReferralScheme"
  }
}
