/*
 * Describes one GraphQL query that fetches an account's devices, passing a required accountNumber
 * and an optional deviceId, for an Apollo client. The client writes the variables through
 * serializeVariables, sends DOCUMENT, and decodes the reply with ADAPTER into Data, whose nested
 * Device, Status, Preferences and OnFentaNiaVehicle classes follow the selection set. The
 * companion object holds these values once for all instances.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.DeviceCurrentStatus
import unnamed.DeviceProvider
import unnamed.DeviceType
import unnamed.GetSmartFlexDevicesDataAdapter
import unnamed.GetSmartFlexDevicesSelections
import unnamed.GetSmartFlexDevicesVariablesAdapter
import unnamed.GridExport

/**
 * GetFentaNiaDevices Query
 *
 * Operation document:
 *
 * <pre>
 * query GetFentaNiaDevices($accountNumber: String!, $deviceId: String) {
 *   devices(accountNumber: $accountNumber, deviceId: $deviceId) {
 *     __typename
 *     id
 *     name
 *     deviceType
 *     provider
 *     propertyId
 *     integrationDeviceId
 *     status {
 *       __typename
 *       current
 *       isSuspended
 *     }
 *     preferences {
 *       __typename
 *       gridExport
 *     }
 *     ... on FentaNiaVehicle {
 *       make
 *     }
 *   }
 * }
 * </pre>
 */
data class GetFentaNiaDevicesQuery(
  val accountNumber: String,
  val deviceId: String?,
) : Query<GetFentaNiaDevicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variable writing is handed to GetSmartFlexDevicesVariablesAdapter, which receives this
   * instance, and withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = GetSmartFlexDevicesVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  /**
   * devices is nullable, so a null list and an empty list are separate outcomes that callers must
   * handle.
   */
  data class Data(
    val devices: List<Device>?,
  ) : Query.Data

  /**
   * Only __typename, id, deviceType, provider and status are non-null. preferences may be absent
   * as a whole, but when it is present its gridExport is always set.
   */
  data class Device(
    val __typename: String,
    val id: String,
    val name: String?,
    val deviceType: DeviceType,
    val provider: DeviceProvider,
    val propertyId: String?,
    val integrationDeviceId: String?,
    val status: Status,
    val preferences: Preferences?,
    val onFentaNiaVehicle: OnFentaNiaVehicle?,
  )

  /**
   * current and isSuspended are nullable independently, so one can be set while the other is null.
   */
  data class Status(
    val __typename: String,
    val current: DeviceCurrentStatus?,
    val isSuspended: Boolean?,
  )

  data class Preferences(
    val __typename: String,
    val gridExport: GridExport,
  )

  /**
   * Set only when the device's __typename is FentaNiaVehicle, per the inline fragment. For every
   * other device type, onFentaNiaVehicle is null.
   */
  data class OnFentaNiaVehicle(
    val make: String?,
  )

  companion object {
    const val OPERATION_ID: String = "2b8b0d53cfa0d4ea3e158af56cd4fedd802520c36035d3c16e2e269fb5277fff"

    const val OPERATION_NAME: String = "GetFentaNiaDevices"

    /**
     * This is a getter, so the string is rebuilt on each read. The escaped dollar signs keep
     * Kotlin from treating the variable names as string templates.
     */
    val DOCUMENT: String
      get() = "query GetFentaNiaDevices(\$accountNumber: String!, \$deviceId: String) { devices(accountNumber: \$accountNumber, deviceId: \$deviceId) { __typename id name deviceType provider propertyId integrationDeviceId status { __typename current isSuspended } preferences { __typename gridExport } ... on FentaNiaVehicle { make } } }"

    val ADAPTER: Adapter<Data> = GetSmartFlexDevicesDataAdapter.obj()

    /**
     * Unlike DOCUMENT, this is built once when the companion initialises, and rootField() returns
     * the same instance on every call.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.FieldTypeBuilder.type()).selections(GetSmartFlexDevicesSelections.root()).build()
  }
}
