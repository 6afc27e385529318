/*
 * Describes a GraphQL query that lists an account's devices, optionally narrowed by propertyId,
 * with their status and, for charge points, their make and model. Apollo takes the query text or
 * id from the companion, writes the two variables through DevicesVariablesSerializer and parses
 * replies with DevicesDataAdapter into Data.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ChargePointCurrent
import unnamed.CompiledTypes
import unnamed.DevicesDataAdapter
import unnamed.DevicesSelections
import unnamed.DevicesVariablesSerializer

data class GetFentaNiaChargePointDevicesQuery(
  val accountNumber: String,
  val propertyId: String?
) : Query<GetFentaNiaChargePointDevicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The serializer receives this object and must write accountNumber and propertyId under the
   * names the query declares, typed String! and ID.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    DevicesVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val devices: List<Device>?
  ) : Query.Data

  /**
   * status is selected for every device type. Only make and chargePointVariant depend on the
   * device being a FentaNiaChargePoint.
   */
  data class Device(
    val __typename: String,
    val id: String,
    val integrationDeviceId: String?,
    val status: Status,
    val onFentaNiaChargePoint: OnFentaNiaChargePoint?
  )

  /**
   * current is read through the ChargePointCurrent type and may be null even though status itself
   * is not.
   */
  data class Status(
    val __typename: String,
    val current: ChargePointCurrent?
  )

  /**
   * Both fields are nullable, and chargePointVariant carries only model besides __typename.
   */
  data class OnFentaNiaChargePoint(
    val make: String?,
    val chargePointVariant: ChargePointVariant?
  )

  data class ChargePointVariant(
    val __typename: String,
    val model: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "2e8ee8f578d12026b91957882ba94189b873ee9349df8c22f1193f68cd8ddfeb"

    val OPERATION_DOCUMENT: String
      get() = "query GetFentaNiaChargePointDevices(${'$'}accountNumber: String!, ${'$'}propertyId: ID) { devices(accountNumber: ${'$'}accountNumber, propertyId: ${'$'}propertyId) { __typename id integrationDeviceId status { __typename current } ... on FentaNiaChargePoint { make chargePointVariant { __typename model } } } }"

    const val OPERATION_NAME: String = "GetFentaNiaChargePointDevices"

    /**
     * Unlike the charge history query, the adapter and root field are private, so callers reach
     * them only through adapter() and rootField().
     */
    private val ADAPTER: Adapter<Data> = DevicesDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.type)
        .selections(DevicesSelections.__root)
        .build()
  }
}
