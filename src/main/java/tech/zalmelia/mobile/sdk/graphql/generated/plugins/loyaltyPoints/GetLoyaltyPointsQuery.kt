/*
 * Describes a GraphQL query with no variables that fetches the caller's loyalty point ledger
 * entries, for an Apollo client to send and parse. The client reads the text, name and id from the
 * instance. It parses the response through the shared companion adapter into LoyaltyPointsData and
 * takes the selection structure from the companion's root field. No state is held per instance, so
 * every instance behaves identically.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.loyaltyPoints

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.GetLoyaltyPointsQueryDataAdapter
import unnamed.GetLoyaltyPointsQuerySelections
import unnamed.LoyaltyPointsQueryType

class GetLoyaltyPointsQuery : Query<GetLoyaltyPointsQuery.LoyaltyPointsData> {
  override fun document(): String = operationDocument()

  override fun name(): String = "GetLoyaltyPoints"

  override fun id(): String =
      "b313a617812e10743bedb2418aba1e6fd6ca8570e2872484343e4fc244884674"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<LoyaltyPointsData> = ADAPTER

  /**
   * Writes nothing, because the operation declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Any two instances compare equal, since the class has no properties, and hashCode below matches
   * this by hashing the class itself.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == GetLoyaltyPointsQuery::class

  override fun hashCode(): Int = GetLoyaltyPointsQuery::class.hashCode()

  data class LoyaltyPointsData(
    val loyaltyPointLedgers: List<LoyaltyPointLedger>?,
  ) : Query.Data {
    // Returns a new list holding the same ledger objects, or null when the server sent no ledger
    // list.
    fun copyLoyaltyPointLedgers(): List<LoyaltyPointLedger>? = loyaltyPointLedgers?.toList()

    override fun toString(): String = "Data(loyaltyPointLedgers=$loyaltyPointLedgers)"
  }

  data class LoyaltyPointLedger(
    val __typename: String,
    val ledgerType: String?,
    val balanceCarriedForward: String?,
    val value: String?,
    val reasonCode: String?,
    val postedAt: DateTimeAdapter?,
  )

  companion object {
    /**
     * obj() wraps the data adapter as an object adapter, built once and returned by adapter() for
     * every instance.
     */
    private val ADAPTER: Adapter<LoyaltyPointsData> =
        GetLoyaltyPointsQueryDataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", LoyaltyPointsQueryType.type)
            .selections(GetLoyaltyPointsQuerySelections.root).build()

    /**
     * The selection asks for the same six fields, in the same order, as the properties of
     * LoyaltyPointLedger.
     */
    fun operationDocument(): String =
        "query GetLoyaltyPoints { loyaltyPointLedgers { __typename ledgerType balanceCarriedForward value reasonCode postedAt } }"
  }
}
