/*
 * Describes one GraphQL query that looks up a settlement point by the loadZone argument and asks
 * for its LMP and last-update time. The companion object holds the operation id, name, query text,
 * response adapter and root field, and each Query override returns one of them, so only loadZone
 * differs between instances. Variables are written by WholesaleRateVariablesSerializer from this
 * instance, and responses are read into Data through the shared adapter.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.DateTimeAdapter
import unnamed.SettlementPointOptions
import unnamed.WholesaleRateDataAdapter
import unnamed.WholesaleRateFields
import unnamed.WholesaleRateVariablesSerializer

data class GetWholesaleRateForLoadZoneQuery(val loadZone : SettlementPointOptions) : Query<GetWholesaleRateForLoadZoneQuery.Data> {

  companion object{

     const val OPERATION_ID: String =
            "8e5468dcdca20e587452ba049a02e267b1eb4b52c8c8db0a68b0664147c42f70"

     const val OPERATION_NAME: String =
            "GetWholesaleRateForLoadZone"

     /**
      * The query text declares $loadZone as non-null, matching the non-nullable loadZone property,
      * and that variable name must match the one the variables serializer writes.
      */
     val OPERATION_DOCUMENT: String
      get() = "query GetWholesaleRateForLoadZone(\$loadZone: SettlementPointOptions!) { getSettlementPoint(settlementPoint: \$loadZone) { __typename LMP lastUpdatedAtDatetime } }"

     private val ADAPTER: Adapter<Data> = WholesaleRateDataAdapter.obj()

    @Suppress("UNUSED_EXPRESSION")
      internal val ROOT_FIELD: CompiledField = CompiledField.Builder("data", AgreementsDataTypes.queryType()).selections(WholesaleRateFields.fields()).build()
  }

  override fun adapter() = ADAPTER

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Passes this instance along, so the written variable comes from loadZone, and withDefaultValues
   * is forwarded unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:Boolean): Unit = WholesaleRateVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * @param getSettlementPoint Retrieves LMP(locational marginal price) for the given settlement point
   */
  data class Data(
    val getSettlementPoint: GetSettlementPoint?
  ) : Query.Data

  /**
   * Retrieves LMP(locational marginal price) for the given settlement point
   *
   * @param LMP locational marginal price
   */
  data class GetSettlementPoint(
    val __typename: String,
    val LMP: Double?,
    val lastUpdatedAtDatetime: DateTimeAdapter?
  )

}
