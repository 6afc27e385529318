/*
 * Converts PropertiesGasMeterMechanism values to and from the raw string that stands for them in
 * JSON, with no state shared between calls.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.PropertiesGasMeterMechanism

object ReadingSourceAdapter : Adapter<PropertiesGasMeterMechanism> {
  /**
   * Consumes exactly one string token; a JSON null throws at !! before knownValueOf is called.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PropertiesGasMeterMechanism = PropertiesGasMeterMechanism.knownValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PropertiesGasMeterMechanism,
  ) {
    writer.value(value.rawValue)
  }
}
