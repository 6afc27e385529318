/*
 * Describes one GraphQL query that fetches charging sessions for an account's devices, for use
 * with an Apollo client. The client sends either the query text or its id from the companion
 * constants. It writes the constructor fields as variables through
 * ChargeHistoryVariablesSerializer and parses the reply with ADAPTER into the nested Data classes.
 * Vehicles and charge points request the same chargingSessions field under two aliases, so each
 * result lands in its own property, but both hold a ChargeHistoryFragment.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ChargeHistoryDataAdapter
import unnamed.ChargeHistoryFragment
import unnamed.ChargeHistorySelections
import unnamed.ChargeHistoryVariablesSerializer
import unnamed.ChargingSessionType
import unnamed.CompiledTypes
import unnamed.DateTimeAdapter

data class GetFentaNiaChargeHistoryQuery(
  val accountNumber: String,
  val deviceId: String?,
  val sessionTypes: List<ChargingSessionType?>?,
  val last: Int?,
  val before: DateTimeAdapter?,
  val after: DateTimeAdapter
) : Query<GetFentaNiaChargeHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this whole query object to a shared serializer, so the variable names it writes must
   * match those declared in OPERATION_DOCUMENT: accountNumber, deviceId, sessionTypes, last,
   * before and after.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ChargeHistoryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Drops null entries but keeps a null list as null; for example [A, null, B] gives [A, B], and
   * an empty list stays empty.
   */
  fun sessionTypesFilterNotNull(): List<ChargingSessionType>? = sessionTypes?.filterNotNull()

  data class Data(
    val devices: List<Device>?
  ) : Query.Data

  /**
   * The query selects the vehicle alias only through the FentaNiaVehicle inline fragment and the
   * charge point alias only through the FentaNiaChargePoint one, so a device of any other
   * __typename has neither selection.
   */
  data class Device(
    val __typename: String,
    val id: String,
    val onFentaNiaVehicle: OnFentaNiaVehicle?,
    val onFentaNiaChargePoint: OnFentaNiaChargePoint?
  )

  data class OnFentaNiaVehicle(
    val vehicleChargingSession: VehicleChargingSession?
  )

  data class VehicleChargingSession(
    val __typename: String,
    val chargeHistoryFragment: ChargeHistoryFragment
  )

  data class OnFentaNiaChargePoint(
    val chargePointChargingSession: ChargePointChargingSession?
  )

  data class ChargePointChargingSession(
    val __typename: String,
    val chargeHistoryFragment: ChargeHistoryFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "b380973b9a23cf0e8220d8c236257ea3b06c8e9c2effac7b0badd4e7350c5968"

    /**
     * A getter rebuilds the string on every access, and ${'$'} yields a literal dollar sign so
     * that GraphQL variables are not read as Kotlin string templates. Of the chargingSessions
     * arguments, only after is declared non-null (DateTime!), which matches the non-null after
     * property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetFentaNiaChargeHistory(${'$'}accountNumber: String!, ${'$'}deviceId: String, ${'$'}sessionTypes: [ChargingSessionType], ${'$'}last: Int, ${'$'}before: DateTime, ${'$'}after: DateTime!) { devices(deviceId: ${'$'}deviceId, accountNumber: ${'$'}accountNumber) { __typename id ... on FentaNiaVehicle { vehicleChargingSession: chargingSessions(sessionTypes: ${'$'}sessionTypes, last: ${'$'}last, before: ${'$'}before, after: ${'$'}after) { __typename ...ChargeHistoryFragment } } ... on FentaNiaChargePoint { chargePointChargingSession: chargingSessions(sessionTypes: ${'$'}sessionTypes, last: ${'$'}last, before: ${'$'}before, after: ${'$'}after) { __typename ...ChargeHistoryFragment } } } }  fragment ChargeHistoryFragment on DeviceChargingSessionConnection { __typename edges { __typename cursor node { __typename ... on DeviceChargingSession { start end stateOfChargeChange stateOfChargeFinal energyAdded { __typename value unit } cost { __typename amount currency } __typename ... on FentaNiaChargingSession { type problems { __typename ... on FentaNiaChargingError { cause } ... on FentaNiaChargingTruncation { truncationCause originalAchievableStateOfCharge achievableStateOfCharge } } } __typename ... on PublicChargingSession { location operatorImageUrl } } } } pageInfo { __typename hasNextPage hasPreviousPage startCursor endCursor } }"

    const val OPERATION_NAME: String = "GetFentaNiaChargeHistory"

    val ADAPTER: Adapter<Data> = ChargeHistoryDataAdapter.obj()

    /**
     * Root field named data whose selections tell Apollo which fields the response holds, for
     * example when it writes the result to a normalized cache.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.type)
        .selections(ChargeHistorySelections.__root)
        .build()
  }
}
