/*
 * Describes a GraphQL query that reads a prepay balance snapshot for one device, identified by a
 * required string deviceId. serializeVariables delegates writing deviceId to the variables
 * adapter. The response is parsed through the shared companion adapter into PrepayBalanceData.
 * Equal deviceId values give equal queries, as this is a data class.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.prepay

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.GetPrepayBalanceQueryDataAdapter
import unnamed.GetPrepayBalanceQuerySelections
import unnamed.GetPrepayBalanceQueryVariablesAdapter
import unnamed.PrepayQueryType

data class GetPrepayBalanceQuery(
  val deviceId: String,
) : Query<GetPrepayBalanceQuery.PrepayBalanceData> {
  override fun document(): String = operationDocument()

  override fun name(): String = "GetPrepayBalance"

  override fun id(): String =
      "b574a11a784d249b96f48ede7456f330276d12853c3ee7383722c68e8b335396"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<PrepayBalanceData> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetPrepayBalanceQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class PrepayBalanceData(
    val prepayBalanceSnapshot: PrepayBalanceSnapshot?,
  ) : Query.Data {
    override fun toString(): String = "Data(prepayBalanceSnapshot=$prepayBalanceSnapshot)"
  }

  /**
   * Credit and debt arrive as two separate non-null Int fields rather than one net value, and
   * timestamp is also non-null whenever a snapshot is present.
   */
  data class PrepayBalanceSnapshot(
    val __typename: String,
    val creditInPence: Int,
    val debtInPence: Int,
    val timestamp: DateTimeAdapter,
  )

  companion object {
    private val ADAPTER: Adapter<PrepayBalanceData> =
        GetPrepayBalanceQueryDataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", PrepayQueryType.type)
            .selections(GetPrepayBalanceQuerySelections.root).build()

    /**
     * timestamp: asAt is a GraphQL alias, so the server's asAt field comes back under the key
     * timestamp, matching the property name in PrepayBalanceSnapshot.
     */
    fun operationDocument(): String =
        "query GetPrepayBalance(${'$'}deviceId: String!) { prepayBalanceSnapshot(deviceId: ${'$'}deviceId) { __typename creditInPence debtInPence timestamp: asAt } }"
  }
}
