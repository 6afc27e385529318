/*
 * Defines a GraphQL query that fetches, for one account number, whether a refund may be requested
 * and the maximum and recommended refund amounts. The nested data classes mirror, level by level,
 * the fields selected in the query text. The Apollo runtime sends document() with accountNumber
 * written by serializeVariables, then parses the response through adapter() into Data. The id,
 * name, document, adapter and root field all come from the companion object, so every instance
 * shares them and only accountNumber differs.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ObjectTypes
import unnamed.ReasonToRecommendAmount
import unnamed.RequestRefundDataAdapter
import unnamed.RequestRefundVariablesSerializer
import unnamed.RootSelections

/**
 * accountNumber is non-null because the document declares the variable as String!.
 */
data class GetRequestRefundQuery(
  val accountNumber: String
) : Query<GetRequestRefundQuery.Data> {
  data class Data(
    val account: Account?
  ) : Query.Data

  /**
   * Each nested object selects __typename in the query text, so each class carries it as a
   * non-null string.
   */
  data class Account(
    val __typename: String,
    val requestRefundEligibility: RequestRefundEligibility?,
    val maximumRefund: MaximumRefund?,
    val number: String?
  )

  data class RequestRefundEligibility(
    val __typename: String,
    val canRequestRefund: Boolean,
    val reason: String?
  )

  data class MaximumRefund(
    val __typename: String,
    val amount: Int?,
    val recommendedBalance: Int?,
    val reasonToRecommendAmount: ReasonToRecommendAmount?
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this so the serializer can read accountNumber and write it as $accountNumber.
    RequestRefundVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  companion object {
    const val OPERATION_ID: String =
        "2745872851d796c4e6ab9ab0569090a61e9db7bfe2f301a82ac57ea4c59b5b80"

    /**
     * The getter rebuilds this string on every read. Its field names must stay in step with the
     * data classes and the adapter that parses them.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetRequestRefund(\$accountNumber: String!) " +
              "{ account(accountNumber: \$accountNumber) " +
              "{ __typename requestRefundEligibility { __typename canRequestRefund reason } " +
              "maximumRefund { __typename amount recommendedBalance reasonToRecommendAmount } number } }"

    const val OPERATION_NAME: String = "GetRequestRefund"

    private val ADAPTER: Adapter<Data> = RequestRefundDataAdapter.obj()

    /**
     * Describes the response root as a field named data of the query type, with its child
     * selections taken from RootSelections.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.query()).selections(RootSelections.selections()).build()
  }
}
