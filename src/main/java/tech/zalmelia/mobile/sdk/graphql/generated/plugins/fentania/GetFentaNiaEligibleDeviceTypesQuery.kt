/*
 * Describes a GraphQL query that asks which device types are eligible for an account, with an
 * optional integer propertyId. Apollo writes both variables through
 * GetSmartFlexEligibleDeviceTypesVariablesAdapter, sends DOCUMENT, and decodes the reply with
 * ADAPTER into Data. Unlike the devices queries, the selected field takes no sub-selection, so
 * there are no nested object classes.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.DeviceType
import unnamed.GetSmartFlexEligibleDeviceTypesDataAdapter
import unnamed.GetSmartFlexEligibleDeviceTypesSelections
import unnamed.GetSmartFlexEligibleDeviceTypesVariablesAdapter

/**
 * GetFentaNiaEligibleDeviceTypes Query
 *
 * Operation document:
 *
 * <pre>
 * query GetFentaNiaEligibleDeviceTypes($accountNumber: String!, $propertyId: Int) {
 *   eligibleDeviceTypes(accountNumber: $accountNumber, propertyId: $propertyId)
 * }
 * </pre>
 */
data class GetFentaNiaEligibleDeviceTypesQuery(
  val accountNumber: String,
  val propertyId: Int?,
) : Query<GetFentaNiaEligibleDeviceTypesQuery.Data> {
  /**
   * id(), document() and name() only forward to companion constants, so every instance reports the
   * same values whatever its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * propertyId is an Int here, while GetFentaNiaDevicesQuery.Device.propertyId is a String. A
   * value taken from a device must be converted before it is passed in.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = GetSmartFlexEligibleDeviceTypesVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  /**
   * eligibleDeviceTypes is nullable. A returned list holds non-null DeviceType values, the same
   * type as GetFentaNiaDevicesQuery.Device.deviceType.
   */
  data class Data(
    val eligibleDeviceTypes: List<DeviceType>?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "3cd20afdeb6c8adc5b747a0837be8bbce05ba32a2d09c183b6e6eeb6116e68dd"

    const val OPERATION_NAME: String = "GetFentaNiaEligibleDeviceTypes"

    /**
     * As in the other queries, a getter rebuilds this string on each read, and the dollar signs
     * are escaped from Kotlin templating.
     */
    val DOCUMENT: String
      get() = "query GetFentaNiaEligibleDeviceTypes(\$accountNumber: String!, \$propertyId: Int) { eligibleDeviceTypes(accountNumber: \$accountNumber, propertyId: \$propertyId) }"

    val ADAPTER: Adapter<Data> = GetSmartFlexEligibleDeviceTypesDataAdapter.obj()

    /**
     * This is built once with the companion and returned unchanged by rootField().
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.FieldTypeBuilder.type()).selections(GetSmartFlexEligibleDeviceTypesSelections.root()).build()
  }
}
