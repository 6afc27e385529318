/*
 * Serializes PerformanceGrouping as its raw string and parses it back from the next string token
 * through safeValueOf.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.PerformanceGrouping

object ReadingUnitAdapter : Adapter<PerformanceGrouping> {
  /**
   * The reader must be on a string token; a null fails the !! check and no value is returned.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PerformanceGrouping = PerformanceGrouping.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PerformanceGrouping,
  ) {
    writer.value(value.rawValue)
  }
}
