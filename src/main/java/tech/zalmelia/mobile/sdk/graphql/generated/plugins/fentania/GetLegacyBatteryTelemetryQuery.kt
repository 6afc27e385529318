/*
 * Defines a GraphQL query that fetches one battery device for an account number and property id,
 * with nested data classes that mirror the selection in the operation document. The client reads
 * name, id, document, adapter and root field from the instance, writes the two variables through
 * VariablesSerializer and parses the response with the shared adapter into Data. Data holds an
 * optional BatteryDevice, whose status carries readings that each pair a numeric value with a
 * timestamp.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.DataAdapter
import unnamed.DateTimeAdapter
import unnamed.DeviceProvider
import unnamed.DeviceType
import unnamed.SelectionSets
import unnamed.VariablesSerializer

data class GetLegacyBatteryTelemetryQuery(
  val accountNumber: String,
  val propertyId: Int,
) : Query<GetLegacyBatteryTelemetryQuery.Data> {
  /**
   * A fixed constant that is not computed from operationDocument at runtime, so editing the
   * document text leaves this id unchanged.
   */
  override fun id(): String = "ce426530bdb6d072f7cc8b501fdb27b5bcea84dfcce2270e20396952b87b195f"

  override fun name(): String = "GetLegacyBatteryTelemetryQuery"

  override fun document(): String = operationDocument()

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both variables are declared non-null (String!, Int!) in the document, matching the non-null
    // constructor properties.
    VariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * batteryDevice is nullable, so callers must handle a response with no device.
   */
  data class Data(
    val batteryDevice: BatteryDevice?,
  ) : Query.Data

  data class BatteryDevice(
    val __typename: String,
    val krakenflexDeviceId: String?,
    val deviceType: DeviceType?,
    val provider: DeviceProvider?,
    val params: Params?,
    val deviceStatus: DeviceStatus?,
    val chargingPreferences: ChargingPreferences?,
  )

  data class Params(
    val __typename: String,
    val variantId: String?,
  )

  data class DeviceStatus(
    val __typename: String,
    val suspended: Boolean?,
    val maxImportInKw: Double?,
    val maxExportInKw: Double?,
    val pluggedIn: Boolean?,
    val readings: Readings?,
  )

  data class Readings(
    val __typename: String,
    val activePowerInKw: ActivePowerInKw?,
    val energyInKwh: EnergyInKwh?,
    val socPercentage: SocPercentage?,
  )

  /**
   * Unlike most fields here, value is non-null: a reading object that is present always carries
   * its number.
   */
  data class ActivePowerInKw(
    val __typename: String,
    val `value`: Double,
    val timestamp: DateTimeAdapter,
  )

  data class EnergyInKwh(
    val __typename: String,
    val `value`: Double,
    val timestamp: DateTimeAdapter,
  )

  data class SocPercentage(
    val __typename: String,
    val `value`: Double,
    val timestamp: DateTimeAdapter,
  )

  data class ChargingPreferences(
    val __typename: String,
    val minimumSocPercentage: Int?,
    val maximumSocPercentage: Int?,
  )

  companion object {
    /**
     * Created once in the companion and shared by every query instance; obj() wraps DataAdapter
     * for reading a JSON object.
     */
    private val ADAPTER: Adapter<Data> = DataAdapter.obj()

    /**
     * Root field is named "data" on the Query type, with its selections taken from SelectionSets.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", CompiledTypes.Query).selections(SelectionSets.rootSelections()).build()

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not treat $accountNumber as string
     * interpolation; the selected fields must stay aligned with the data classes above.
     */
    fun operationDocument(): String =
        "query GetLegacyBatteryTelemetryQuery(${'$'}accountNumber: String!, ${'$'}propertyId: Int!) { batteryDevice(accountNumber: ${'$'}accountNumber, propertyId: ${'$'}propertyId) { __typename krakenflexDeviceId deviceType provider params { __typename variantId } deviceStatus { __typename suspended maxImportInKw maxExportInKw pluggedIn readings { __typename activePowerInKw { __typename value timestamp } energyInKwh { __typename value timestamp } socPercentage { __typename value timestamp } } } chargingPreferences { __typename minimumSocPercentage maximumSocPercentage } } }"
  }
}
