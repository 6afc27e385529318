package app.adapter3

import M4.Adapter
import M4.Adapters
import M4.Assertions
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Reads and writes the single edges field of GasRegisters.LastReading.
 */
internal object EdgesAdapter : Adapter<GasRegisters.LastReading> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasRegisters.LastReading {
    var edges: List<GasRegisters.Edge?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself is not nullable, but any edge inside it may be null.
        0 -> edges = Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter2)))
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing edges key goes to Assertions.missingField instead of becoming an empty list.
    if (edges == null) {
      Assertions.missingField(reader, "edges")
    }
    return GasRegisters.LastReading(
      edges = edges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasRegisters.LastReading
  ) {
    writer.name("edges")
    Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter2)))
        .toJson(writer, customScalarAdapters, value.edges)
  }
}
