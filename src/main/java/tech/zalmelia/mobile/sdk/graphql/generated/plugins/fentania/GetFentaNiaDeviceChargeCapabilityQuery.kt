/*
 * Defines a GraphQL query that fetches an account's devices, optionally narrowed by device id, and
 * reads charge-related fields through inline fragments. The call flow matches the other Apollo
 * Query classes. The identity methods return companion constants, serializeVariables delegates to
 * ChargeVariablesSerializer, and adapter() and rootField() return shared objects built once.
 * Response types nest as Data, then Device, then one of the two fragment classes. The vehicle
 * branch nests further through Status and OnFentaNiaVehicleStatus down to StateOfCharge and
 * StateOfChargeLimit.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ChargeDataAdapter
import unnamed.ChargeSelectionSetBuilder
import unnamed.ChargeVariablesSerializer
import unnamed.FieldTypeBuilder
import unnamed.toObjectAdapter

/**
 * deviceId is nullable because the document declares $deviceId as String without "!".
 * accountNumber is declared String! and so is required.
 */
public data class GetFentaNiaDeviceChargeCapabilityQuery(
  public val deviceId: kotlin.String?,
  public val accountNumber: kotlin.String,
) : Query<GetFentaNiaDeviceChargeCapabilityQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    ChargeVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val devices: kotlin.collections.List<Device>?,
  ) : Query.Data

  /**
   * onFentaNiaVehicle and onFentaNiaChargePoint mirror the document's two inline fragments. Each
   * applies only to devices of that type, so either can be null.
   */
  public data class Device(
    public val __typename: kotlin.String,
    public val id: kotlin.String,
    public val onFentaNiaVehicle: OnFentaNiaVehicle?,
    public val onFentaNiaChargePoint: OnFentaNiaChargePoint?,
  )

  public data class OnFentaNiaChargePoint(
    public val chargePointPowerOutput: kotlin.Double?,
    public val vehicleBatterySize: kotlin.Double?,
  )

  /**
   * Only this fragment selects status, and unlike the two numeric fields it is non-null here.
   */
  public data class OnFentaNiaVehicle(
    public val chargePointPowerOutput: kotlin.Double?,
    public val vehicleBatterySize: kotlin.Double?,
    public val status: Status,
  )

  public data class OnFentaNiaVehicleStatus(
    public val stateOfCharge: StateOfCharge?,
    public val stateOfChargeLimit: StateOfChargeLimit?,
  )

  /**
   * The StateOfCharge object itself may be absent, but when present its value is always a non-null
   * Double.
   */
  public data class StateOfCharge(
    public val __typename: kotlin.String,
    public val value: kotlin.Double,
  )

  /**
   * upperSocLimit is the only field here typed Int. Both it and its parent object can be null.
   */
  public data class StateOfChargeLimit(
    public val __typename: kotlin.String,
    public val upperSocLimit: kotlin.Int?,
  )

  /**
   * onFentaNiaVehicleStatus comes only from the ... on FentaNiaVehicleStatus fragment, so a
   * status of another type leaves it null.
   */
  public data class Status(
    public val __typename: kotlin.String,
    public val onFentaNiaVehicleStatus: OnFentaNiaVehicleStatus?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "9c89850ace9ae3787f86084e8ed41153bdd6addf297a6a47f339bc8e65390ea0"

    /**
     * Both fragments select chargePointPowerOutput and vehicleBatterySize, which is why
     * OnFentaNiaVehicle and OnFentaNiaChargePoint share those two fields. The escaped dollar signs
     * keep the variable references literal.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetFentaNiaDeviceChargeCapability(\$deviceId: String, \$accountNumber: String!) { devices(deviceId: \$deviceId, accountNumber: \$accountNumber) { __typename id ... on FentaNiaVehicle { chargePointPowerOutput vehicleBatterySize status { __typename ... on FentaNiaVehicleStatus { stateOfCharge { __typename value } stateOfChargeLimit { __typename upperSocLimit } } } } ... on FentaNiaChargePoint { chargePointPowerOutput vehicleBatterySize } } }"

    public const val OPERATION_NAME: String = "GetFentaNiaDeviceChargeCapability"

    private val ADAPTER: Adapter<Data> = ChargeDataAdapter.toObjectAdapter()

    /**
     * The same "data" root and FieldTypeBuilder type are used as in the alerts query, but the
     * selections come from ChargeSelectionSetBuilder, which must mirror the nested fragments in
     * the document.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        "data",
        FieldTypeBuilder.build()
      ).selections(ChargeSelectionSetBuilder.build()).build()
  }
}
