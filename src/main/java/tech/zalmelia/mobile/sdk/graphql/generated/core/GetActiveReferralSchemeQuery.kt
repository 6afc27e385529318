/*
 * Defines a GraphQL query that takes one account number and fetches that account's type, number
 * and its domestic and business referral schemes. The instance holds the only variable, and
 * serializeVariables hands itself to a variables adapter that writes it. A response is parsed by
 * ADAPTER into Data. ROOT_FIELD describes the same selection tree as the document. The nested
 * classes mirror the nesting of the document, and every field except __typename is nullable.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.AccountType
import unnamed.GetActiveReferralSchemeDataAdapter
import unnamed.GetActiveReferralSchemeSelections
import unnamed.GetActiveReferralSchemeVariablesAdapter
import unnamed.ObjectTypes

/**
 * As a data class, two queries with the same accountNumber are equal and hash alike.
 */
data class GetActiveReferralSchemeQuery(
  val accountNumber: String,
) : Query<GetActiveReferralSchemeQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = "GetActiveReferralScheme"

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Passing this lets the adapter read accountNumber, and withDefaultValues is forwarded
   * unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetActiveReferralSchemeVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * account is nullable, so callers must check it before reaching the referral schemes.
   */
  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val __typename: String,
    val activeReferralSchemes: ActiveReferralSchemes?,
    val accountType: AccountType?,
    val number: String?,
  )

  data class ActiveReferralSchemes(
    val __typename: String,
    val domestic: Domestic?,
    val business: Business?,
  )

  /**
   * Domestic and Business declare the same fields but stay separate types, one per selection set
   * in the document.
   */
  data class Domestic(
    val __typename: String,
    val referralUrl: String?,
    val referralDisplayUrl: String?,
    val combinedRewardAmount: Int?,
    val referrerRewardAmount: Int?,
    val referredRewardAmount: Int?,
    val loyaltyPointsBonus: Int?,
  )

  data class Business(
    val __typename: String,
    val referralUrl: String?,
    val referralDisplayUrl: String?,
    val combinedRewardAmount: Int?,
    val referrerRewardAmount: Int?,
    val referredRewardAmount: Int?,
    val loyaltyPointsBonus: Int?,
  )

  companion object {
    /**
     * Returned by id(), this constant identifies the operation alongside its document text.
     */
    const val OPERATION_ID: String =
        "f318c6ee1968f19ee7be1e28851ee64fc15d6c33e4a4b0447de2f6e418f0eca4"

    /**
     * The getter rebuilds the string on each read, and ${'$'} puts a literal dollar sign in the
     * text so $accountNumber is not read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetActiveReferralScheme(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename activeReferralSchemes { __typename domestic { __typename referralUrl referralDisplayUrl combinedRewardAmount referrerRewardAmount referredRewardAmount loyaltyPointsBonus } business { __typename referralUrl referralDisplayUrl combinedRewardAmount referrerRewardAmount referredRewardAmount loyaltyPointsBonus } } accountType number } }"

    /**
     * obj() wraps the generated data adapter so that it reads Data from a JSON object.
     */
    private val ADAPTER: Adapter<Data> =
        GetActiveReferralSchemeDataAdapter.obj()

    /**
     * The root field is named "data", has type ObjectTypes.type and carries the root selections,
     * and rootField() returns it.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectTypes.type).selections(GetActiveReferralSchemeSelections.root).build()
  }
}
