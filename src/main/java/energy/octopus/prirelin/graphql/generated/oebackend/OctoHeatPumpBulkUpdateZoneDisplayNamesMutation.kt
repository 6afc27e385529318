/*
 * Describes one GraphQL mutation that renames several zones of one heat pump, chosen by account
 * number and euid, for the Apollo runtime. The runtime sends the companion's id, name and
 * document, has serializeVariables write the variables, and parses the reply through ADAPTER into
 * Data, HeatPumpBulkUpdateZoneDisplayNames and TransactionId. All instances share the same
 * companion constants; only the constructor values differ.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.HeatPumpZoneDataAdapter
import unnamed.HeatPumpZoneSelections
import unnamed.SetZoneDisplayNameParameters
import unnamed.StringType
import unnamed.ZoneDisplayNameVariablesAdapter

/**
 *  A bulk operation for updating of zone display names of a heatpump device
 */
data class OctoHeatPumpBulkUpdateZoneDisplayNamesMutation(
  val accountNumber: String,
  val euid: String,
  val updates: List<SetZoneDisplayNameParameters?>
) : Mutation<OctoHeatPumpBulkUpdateZoneDisplayNamesMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    // ZoneDisplayNameVariablesAdapter receives this instance and reads accountNumber, euid and
    // updates from it. The withDefaultValues flag is forwarded as given.
    ZoneDisplayNameVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Filters out items that are null
   */
  fun updatesFilterNotNull(): List<SetZoneDisplayNameParameters> = this.updates.filterNotNull()

  companion object {
    /**
     * The GraphQL document sent for this operation
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation OctoHeatPumpBulkUpdateZoneDisplayNames(\$accountNumber: String!, \$euid: ID!, \$updates: [SetZoneDisplayNameParameters]!) { heatPumpBulkUpdateZoneDisplayNames(accountNumber: \$accountNumber, euid: \$euid, updates: \$updates) { __typename transactionIds { __typename transactionId } } }"

    const val OPERATION_ID: String =
        "d19d4125e54d32f189701e1224fb4763a2a62f0b6a9226f25fa1bf992871ed56"

    const val OPERATION_NAME: String = "OctoHeatPumpBulkUpdateZoneDisplayNames"

    val ADAPTER: Adapter<Data> = HeatPumpZoneDataAdapter.obj()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type())
          .selections(HeatPumpZoneSelections.selections()).build()
  }

  data class Data(
    val heatPumpBulkUpdateZoneDisplayNames: HeatPumpBulkUpdateZoneDisplayNames?
  ) : Mutation.Data

  data class HeatPumpBulkUpdateZoneDisplayNames(
    val __typename: String,
    /**
     *  the transaction ids of the zone updates
     */
    val transactionIds: List<TransactionId>
  )

  data class TransactionId(
    val __typename: String,
    val transactionId: String
  )
}
