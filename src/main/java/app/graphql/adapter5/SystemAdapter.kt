/*
 * Maps the telemetry object of an inverter, which has five optional sections: inverter, battery,
 * solar, grid and site. Each section is delegated to its own adapter, wrapped in obj() for the
 * object braces and nullable() for JSON null. fromJson therefore takes the keys in whatever order
 * they arrive, and a missing section stays null. toJson writes all five keys in a fixed order,
 * each as an object or as null. TelemetryAdapter reaches this adapter through its telemetry field.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SystemAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Telemetry> {
  /**
   * The position of each name is its branch number in fromJson: 0 inverter, 1 battery, 2 solar, 3
   * grid, 4 site.
   */
  private val FIELD_NAMES = listOf("inverter", "battery", "solar", "grid", "site")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaInverterTelemetryQuery.Telemetry {
    var inverter: GetFentaNiaInverterTelemetryQuery.Inverter? = null
    var battery: GetFentaNiaInverterTelemetryQuery.Battery? = null
    var solar: GetFentaNiaInverterTelemetryQuery.Solar? = null
    var grid: GetFentaNiaInverterTelemetryQuery.Grid? = null
    var site: GetFentaNiaInverterTelemetryQuery.Site? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> inverter = InverterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // battery is read by DeviceStatusAdapter into the Battery type.
        1 -> battery = DeviceStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> solar = SolarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> grid = GridAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> site = SiteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaInverterTelemetryQuery.Telemetry(
      inverter = inverter,
      battery = battery,
      solar = solar,
      grid = grid,
      site = site,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaInverterTelemetryQuery.Telemetry,
  ) {
    writer.name("inverter")
    InverterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.inverter)
    writer.name("battery")
    DeviceStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.battery)
    writer.name("solar")
    SolarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.solar)
    writer.name("grid")
    GridAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.grid)
    writer.name("site")
    SiteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.site)
  }
}
