/*
 * Maps the heat pump's climate control block between JSON and the query model: an enabled flag
 * plus current and target temperatures. Every field is nullable, so fromJson does not fail on a
 * missing key; it leaves that value null. DeviceStateAdapter reaches this adapter through a
 * nullable object wrapper for both reading and writing.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import app.flex.graphql.GetDaikinHeatPumpStatusQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ClimateControlStatusAdapter :
  Adapter<GetDaikinHeatPumpStatusQuery.ClimateControlStatus> {
  /**
   * The order of this list sets the indexes the when branches test: 0 is the enabled flag, 1 the
   * current temperature and 2 the target.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "climateControlEnabled", "currentClimateControlTemperature", "targetClimateControlTemperature"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetDaikinHeatPumpStatusQuery.ClimateControlStatus {
    var climateControlEnabled: Boolean? = null
    var currentClimateControlTemperature: Double? = null
    var targetClimateControlTemperature: Double? = null
    // Keys may arrive in any order. Each match fills its local, and a repeated key overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> climateControlEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentClimateControlTemperature =
          NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        2 -> targetClimateControlTemperature =
          NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return GetDaikinHeatPumpStatusQuery.ClimateControlStatus(
      climateControlEnabled = climateControlEnabled,
      currentClimateControlTemperature = currentClimateControlTemperature,
      targetClimateControlTemperature = targetClimateControlTemperature
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetDaikinHeatPumpStatusQuery.ClimateControlStatus
  ) {
    // All three names are written even when their values are null, in the same order as
    // RESPONSE_NAMES.
    writer.name("climateControlEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.climateControlEnabled)

    writer.name("currentClimateControlTemperature")
    NullableDoubleAdapter.toJson(
      writer, customScalarAdapters, value.currentClimateControlTemperature
    )

    writer.name("targetClimateControlTemperature")
    NullableDoubleAdapter.toJson(
      writer, customScalarAdapters, value.targetClimateControlTemperature
    )
  }
}
