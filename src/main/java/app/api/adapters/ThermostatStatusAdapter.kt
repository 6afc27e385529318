/*
 * Converts the fields of the FentaNiaThermostatStatus fragment, mode and currentTemperature, both
 * optional. mode goes through ThermostatModeAdapter, and the temperature object goes through
 * ValueScaleAdapter inside obj(), each wrapped in nullable(). No field is checked for presence, so
 * an object with neither gives OnFentaNiaThermostatStatus(null, null). toJson writes both names
 * every time into the status object that DeviceStatusAdapter is already writing.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import adapters.ThermostatModeAdapter
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.CurrentTemperature
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostatStatus
import app.energy.ThermostatMode

/**
 * Reads the FentaNiaThermostatStatus fragment after DeviceStatusAdapter rewinds the reader on a
 * typename match.
 */
object ThermostatStatusAdapter : Adapter<OnFentaNiaThermostatStatus> {
  /**
   * Positions select the when branches below: 0 for mode, 1 for currentTemperature.
   */
  private val RESPONSE_NAMES = listOf(
    "mode",
    "currentTemperature"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnFentaNiaThermostatStatus {
    var _mode: ThermostatMode? = null
    var _currentTemperature: CurrentTemperature? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _mode = ThermostatModeAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _currentTemperature = ValueScaleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnFentaNiaThermostatStatus(
      mode = _mode,
      currentTemperature = _currentTemperature
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnFentaNiaThermostatStatus
  ) {
    writer.name("mode")
    ThermostatModeAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
    writer.name("currentTemperature")
    ValueScaleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentTemperature)
  }
}
