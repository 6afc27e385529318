package app.adapter3

import J4.DateTimeAdapter
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import kotlin.time.Instant
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Maps GasRegisters.Node. Both fields are optional, so no field is ever reported missing.
 */
internal object ReadingAdapter : Adapter<GasRegisters.Node> {
  private val RESPONSE_NAMES = listOf("readAt", "registers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasRegisters.Node {
    var readAt: Instant? = null
    var registers: List<GasRegisters.RegisterValue?>? = null
    // Any index outside 0..1 ends the loop, whatever fields were read by then.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // readAt stays null both when the key is absent and when its value is null.
        0 -> readAt = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
        1 -> registers =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameValueAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GasRegisters.Node(
      readAt = readAt,
      registers = registers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasRegisters.Node
  ) {
    writer.name("readAt")
    Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.readAt)
    writer.name("registers")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameValueAdapter)))).toJson(writer,
        customScalarAdapters, value.registers)
  }
}
