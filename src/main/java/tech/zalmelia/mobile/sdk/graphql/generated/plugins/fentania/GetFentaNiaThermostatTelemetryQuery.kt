/*
 * Describes an Apollo GraphQL query that reads the thermostat mode and current temperature for the
 * devices on an account, optionally narrowed to one device. The companion builds the root field,
 * the adapter and the query text once, and the overrides return them. serializeVariables passes
 * the query to ThermostatVariablesSerializer to write its variables, and adapter() turns the
 * response into Data. Data nests Device, OnFentaNiaThermostat, Status, OnFentaNiaThermostatStatus
 * and CurrentTemperature, following the nesting of the selection set.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.TemperatureScale
import unnamed.ThermostatDataAdapter
import unnamed.ThermostatMode
import unnamed.ThermostatVariablesSerializer
import unnamed.DevicesListType

data class GetFentaNiaThermostatTelemetryQuery(
  val accountNumber: String,
  val deviceID: String?,
) : Query<GetFentaNiaThermostatTelemetryQuery.Data> {
  companion object Document {
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.FieldTypeBuilder.build()).selections(DevicesListType.list()).build()

    private val ADAPTER: Adapter<Data> = ThermostatDataAdapter.obj()

    /**
     * accountNumber is declared String! and deviceID plain String, matching the non-null and
     * nullable properties. The status fields are selected only when the device is a
     * FentaNiaThermostat and its status is a FentaNiaThermostatStatus.
     */
    fun getDocument(): String =
        "query GetFentaNiaThermostatTelemetry(\$accountNumber: String!, \$deviceID: String) { devices(accountNumber: \$accountNumber, deviceId: \$deviceID) { __typename id ... on FentaNiaThermostat { status { __typename ... on FentaNiaThermostatStatus { mode currentTemperature { __typename value scale } } } } } }"
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun id(): String = "56b7dd355f3cd9845dd10de594e38a218888b8eb0345aed2e2e00af29bacff10"

  override fun name(): String = "GetFentaNiaThermostatTelemetry"

  override fun document(): String = Document.getDocument()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ThermostatVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  /**
   * value and scale are nullable independently, so a value such as 21.5 can arrive with a null
   * scale and no known unit.
   */
  data class CurrentTemperature(
    val __typename: String,
    val value: Double?,
    val scale: TemperatureScale?,
  )

  data class OnFentaNiaThermostatStatus(
    val mode: ThermostatMode?,
    val currentTemperature: GetFentaNiaThermostatTelemetryQuery.CurrentTemperature?,
  )

  /**
   * onFentaNiaThermostatStatus is null for any other status type, even when the device is a
   * thermostat.
   */
  data class Status(
    val __typename: String,
    val onFentaNiaThermostatStatus: GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostatStatus?,
  )

  data class OnFentaNiaThermostat(
    val status: GetFentaNiaThermostatTelemetryQuery.Status,
  )

  /**
   * onFentaNiaThermostat comes from an inline fragment, so it is null whenever __typename is not
   * FentaNiaThermostat.
   */
  data class Device(
    val __typename: String,
    val id: String,
    val onFentaNiaThermostat: GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostat?,
  )

  /**
   * Reaching a temperature goes through devices, then a Device whose onFentaNiaThermostat is set,
   * then its status, onFentaNiaThermostatStatus, currentTemperature and value. A null at any step,
   * including the list itself, means there is no reading.
   */
  data class Data(
    val devices: List<GetFentaNiaThermostatTelemetryQuery.Device>?,
  ) : Query.Data
}
