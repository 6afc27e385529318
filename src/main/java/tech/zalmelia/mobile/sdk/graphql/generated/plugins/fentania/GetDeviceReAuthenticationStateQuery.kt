/*
 * Describes a GraphQL query that asks, for one account number and device id, for the matching
 * devices and whether each one is eligible for re-authentication. serializeVariables writes both
 * constructor values as variables. ADAPTER turns the response into Data, which holds a nullable
 * list of Device, each with an optional ReAuthenticationState. The companion object supplies the
 * id, name, document and root field.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query

import unnamed.CompiledTypes
import unnamed.DeviceReAuthDataAdapter
import unnamed.DeviceReAuthSelections
import unnamed.DeviceReAuthVariablesAdapter

data class GetDeviceReAuthenticationStateQuery(
  val accountNumber: String,
  val deviceId: String,
) : Query<GetDeviceReAuthenticationStateQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter receives this instance; its accountNumber and deviceId match the two non-null
    // String variables in the document.
    DeviceReAuthVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * The list itself may be null, but each entry is typed non-null; even with a single deviceId
   * argument, the field comes back as a list.
   */
  data class Data(
    val devices: List<Device>?,
  ) : Query.Data

  /**
   * The id is the only non-null data field here, so it is the value a caller can match entries on.
   */
  data class Device(
    val __typename: String,
    val id: String,
    val reAuthenticationState: ReAuthenticationState?,
  )

  data class ReAuthenticationState(
    val __typename: String,
    val isEligible: Boolean?,
  )

  companion object {
    const val OPERATION_ID = "263175339a03070e387eede610e495e1029116be87b784143820de425bc0d316"

    const val OPERATION_NAME = "GetDeviceReAuthenticationState"

    val OPERATION_DOCUMENT: String
      get() = "query GetDeviceReAuthenticationState(\$accountNumber: String!, \$deviceId: String!) { devices(accountNumber: \$accountNumber, deviceId: \$deviceId) { __typename id reAuthenticationState { __typename isEligible } } }"

    val ADAPTER: Adapter<Data> =
      DeviceReAuthDataAdapter.obj()

    /**
     * Built once when the companion object initializes, and shared through rootField() by every
     * instance of this query.
     */
    private val ROOT_FIELD: CompiledField =
      CompiledField.Builder(
          "data",
          CompiledTypes.type,
        ).selections(DeviceReAuthSelections.root)
        .build()
  }
}
