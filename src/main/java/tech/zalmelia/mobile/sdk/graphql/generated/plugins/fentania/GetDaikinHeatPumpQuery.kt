/*
 * Describes one GraphQL query that fetches the heat pump device for an account number and a
 * property id, and gives Apollo what it needs to run it. Apollo writes the two constructor values
 * as variables through serializeVariables, then parses the response with ADAPTER into Data,
 * HeatPumpDevice and Params. The id, name, document and root field returned by the overrides all
 * come from constants in the companion object.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query

import unnamed.CompiledTypes
import unnamed.DeviceProvider
import unnamed.HeatPumpDeviceDataAdapter
import unnamed.HeatPumpDeviceSelections
import unnamed.HeatPumpDeviceVariablesAdapter

data class GetDaikinHeatPumpQuery(
  val accountNumber: String,
  val propertyId: Int,
) : Query<GetDaikinHeatPumpQuery.Data> {
  /**
   * Returns the fixed id constant, which Apollo can send in place of the full document when
   * persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to the adapter that writes the variables; its two properties match the
    // $accountNumber and $propertyId that the document declares as non-null.
    HeatPumpDeviceVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val heatPumpDevice: HeatPumpDevice?,
  ) : Query.Data

  /**
   * Every property except __typename is nullable, as in the selection set; the document always
   * selects __typename, so that field is non-null.
   */
  data class HeatPumpDevice(
    val __typename: String,
    val krakenflexDeviceId: String?,
    val provider: DeviceProvider?,
    val params: Params?,
  )

  data class Params(
    val __typename: String,
    val heatPumpId: String?,
  )

  companion object {
    const val OPERATION_ID = "ee98df1e3ec83c03721b4916d378880a751a2f81f2f54fc0513b90ee4e4ed24f"

    const val OPERATION_NAME = "GetDaikinHeatPump"

    /**
     * Being a getter, it builds the string again on each access; the backslash before each dollar
     * sign stops Kotlin from reading $accountNumber as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetDaikinHeatPump(\$accountNumber: String!, \$propertyId: Int!) { heatPumpDevice(accountNumber: \$accountNumber, propertyId: \$propertyId) { __typename krakenflexDeviceId provider params { __typename heatPumpId } } }"

    val ADAPTER: Adapter<Data> =
      HeatPumpDeviceDataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
      CompiledField.Builder(
          "data",
          CompiledTypes.type,
        ).selections(HeatPumpDeviceSelections.root)
        .build()
  }
}
