/*
 * Writes the gas query's pdr property as a string pair named pdr; writer must already be inside an
 * open object.
 */
package app.energy4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetAgreementsForGasMeterQuery

object PdrWriter {
  fun writePdr(writer: JsonWriter, value: GetAgreementsForGasMeterQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("pdr")
    StringAdapter.toJson(writer, customScalarAdapters, value.pdr)
  }
}
