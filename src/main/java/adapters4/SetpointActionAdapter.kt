/*
 * Maps ZenvoLorAccountEventResultStatusEnum to and from the raw string used in JSON, with no
 * shared state; each call touches only the reader or writer it is given.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.ZenvoLorAccountEventResultStatusEnum

object SetpointActionAdapter : Adapter<ZenvoLorAccountEventResultStatusEnum> {
  /**
   * Reads ZenvoLorAccountEventResultStatusEnum via knownValueOf; a null from P() throws at
   * the !! first.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ZenvoLorAccountEventResultStatusEnum = ZenvoLorAccountEventResultStatusEnum.knownValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZenvoLorAccountEventResultStatusEnum,
  ) {
    // The output is the enum's rawValue as a single JSON string, with no wrapping object.
    writer.value(value.rawValue)
  }
}
