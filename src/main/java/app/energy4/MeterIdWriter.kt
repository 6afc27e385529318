/*
 * Writes the electricity query's meterId property as a string pair named meterId; writer must
 * already be inside an open object.
 */
package app.energy4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetAgreementsForElectricityMeterQuery

object MeterIdWriter {
  fun writeMeterId(writer: JsonWriter, value: GetAgreementsForElectricityMeterQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("meterId")
    StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
  }
}
