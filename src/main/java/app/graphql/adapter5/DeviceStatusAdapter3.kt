/*
 * Maps the device status object of the legacy battery telemetry query to and from JSON. It handles
 * five optional fields: two Booleans, two Doubles and a nested readings object. Reading walks the
 * keys with selectName and fills local variables. DeviceStatus is then built from whatever
 * arrived. Writing emits the same five names in list order, and readings goes through
 * LiveMeasurementsAdapter.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.graphql.api.Adapters

object DeviceStatusAdapter3 : Adapter<GetLegacyBatteryTelemetryQuery.DeviceStatus> {
  /**
   * Each when branch in fromJson is tied to a position in this list. Reordering the list without
   * renumbering the branches would put values into the wrong fields.
   */
  private val RESPONSE_KEYS =
      listOf("suspended", "maxImportInKw", "maxExportInKw", "pluggedIn", "readings")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetLegacyBatteryTelemetryQuery.DeviceStatus {
    // Every local starts as null, and none is checked afterwards. A key missing from the response
    // leaves its field null rather than failing.
    var _suspended: Boolean? = null
    var _maxImportInKw: Double? = null
    var _maxExportInKw: Double? = null
    var _pluggedIn: Boolean? = null
    var _readings: GetLegacyBatteryTelemetryQuery.Readings? = null
    // For example, if the object holds only suspended=true and maxImportInKw=5.0, branches 0 and 1
    // run. The loop then stops, and pluggedIn, maxExportInKw and readings stay null.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _suspended = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _maxImportInKw = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> _maxExportInKw = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> _pluggedIn = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // readings is a nested object, so it goes through the nullable object wrapper around
        // LiveMeasurementsAdapter, not through a scalar adapter.
        4 -> _readings =
            Adapters.nullable(Adapters.obj(LiveMeasurementsAdapter, false)).fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return GetLegacyBatteryTelemetryQuery.DeviceStatus(
      suspended = _suspended,
      maxImportInKw = _maxImportInKw,
      maxExportInKw = _maxExportInKw,
      pluggedIn = _pluggedIn,
      readings = _readings
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetLegacyBatteryTelemetryQuery.DeviceStatus,
  ) {
    // All five names are always written, including those whose values are null, so the output
    // keeps a fixed shape.
    writer.name("suspended")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.suspended)
    writer.name("maxImportInKw")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxImportInKw)
    writer.name("maxExportInKw")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxExportInKw)
    writer.name("pluggedIn")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pluggedIn)
    writer.name("readings")
    Adapters.nullable(Adapters.obj(LiveMeasurementsAdapter, false)).toJson(writer,
        customScalarAdapters, value.readings)
  }
}
