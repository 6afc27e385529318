/*
 * Describes a lighter GraphQL query that fetches each device's id and its current state for one
 * required account number. Apollo writes accountNumber through
 * GetSmartFlexDevicesStatesVariablesAdapter, sends DOCUMENT, and decodes the reply with ADAPTER
 * into the nested Data, Device and Status classes.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.DeviceCurrentState
import unnamed.GetSmartFlexDevicesStatesDataAdapter
import unnamed.GetSmartFlexDevicesStatesSelections
import unnamed.GetSmartFlexDevicesStatesVariablesAdapter

/**
 * GetFentaNiaDevicesStates Query
 *
 * Operation document:
 *
 * <pre>
 * query GetFentaNiaDevicesStates($accountNumber: String!) {
 *   devices(accountNumber: $accountNumber) {
 *     __typename
 *     id
 *     status {
 *       __typename
 *       currentState
 *     }
 *   }
 * }
 * </pre>
 */
data class GetFentaNiaDevicesStatesQuery(
  val accountNumber: String,
) : Query<GetFentaNiaDevicesStatesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = GetSmartFlexDevicesStatesVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  /**
   * A null devices list differs from an empty one, and each Device in a returned list carries a
   * non-null status.
   */
  data class Data(
    val devices: List<Device>?,
  ) : Query.Data

  /**
   * This is separate from GetFentaNiaDevicesQuery.Device. It carries only id and status, and its
   * status exposes currentState rather than current and isSuspended.
   */
  data class Device(
    val __typename: String,
    val id: String,
    val status: Status,
  )

  /**
   * currentState may be null even though status itself is always present.
   */
  data class Status(
    val __typename: String,
    val currentState: DeviceCurrentState?,
  )

  companion object {
    const val OPERATION_ID: String = "ff3b879b0094e2abce9cb27223183ac42cf38875290d3d6c4d2ec17dd4b9bb30"

    const val OPERATION_NAME: String = "GetFentaNiaDevicesStates"

    /**
     * As a getter, this is rebuilt on each read. The escaped dollar sign stops Kotlin from
     * expanding accountNumber as a template.
     */
    val DOCUMENT: String
      get() = "query GetFentaNiaDevicesStates(\$accountNumber: String!) { devices(accountNumber: \$accountNumber) { __typename id status { __typename currentState } } }"

    val ADAPTER: Adapter<Data> = GetSmartFlexDevicesStatesDataAdapter.obj()

    /**
     * This is created once at companion initialisation and shared by every instance through
     * rootField().
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.FieldTypeBuilder.type()).selections(GetSmartFlexDevicesStatesSelections.root()).build()
  }
}
