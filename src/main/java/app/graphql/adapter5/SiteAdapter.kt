/*
 * Maps the site section of inverter telemetry to and from Site, holding a consumption figure and
 * an export figure in kilowatts. SystemAdapter reads it under the key site. Both values are
 * Doubles read by NullableDoubleAdapter, so either may be null.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SiteAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Site> {
  /**
   * selectName returns 0 for consumptionInKw and 1 for exportInKw whatever their order in the
   * JSON. So {"exportInKw": 1.5, "consumptionInKw": 0.8} still yields a consumption of 0.8 and an
   * export of 1.5.
   */
  private val FIELD_NAMES = listOf("consumptionInKw", "exportInKw")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaInverterTelemetryQuery.Site {
    var consumptionInKw: Double? = null
    var exportInKw: Double? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> consumptionInKw = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> exportInKw = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaInverterTelemetryQuery.Site(
      consumptionInKw = consumptionInKw,
      exportInKw = exportInKw,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaInverterTelemetryQuery.Site,
  ) {
    writer.name("consumptionInKw")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.consumptionInKw)
    writer.name("exportInKw")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.exportInKw)
  }
}
