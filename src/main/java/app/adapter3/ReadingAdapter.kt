/*
 * Converts GasRegisters.Node, one reading made of a timestamp and a list of register values.
 * Register values are parsed by NameValueAdapter. The OptIn annotation is needed because
 * kotlin.time.Instant, the type of readAt, is marked experimental. Both fields are optional, so
 * fromJson never fails on a missing name.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import J4.DateTimeAdapter
import kotlin.time.Instant

internal object ReadingAdapter : Adapter<GasRegisters.Node> {
  private val RESPONSE_NAMES = listOf("readAt", "registers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasRegisters.Node {
    var readAt: Instant? = null
    var registers: List<GasRegisters.Register1>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper lets a JSON null for readAt become a null Instant instead of
        // reaching DateTimeAdapter.
        0 -> readAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        // Null entries in the list are dropped, so [r1, null] yields only r1. A null list stays
        // null.
        1 -> registers =
            ((NameValueAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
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
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.readAt)
    // Written in the same order and with the same adapter chain that fromJson reads.
    writer.name("registers")
    ((NameValueAdapter.obj().nullable()).list()).nullable().toJson(writer,
        customScalarAdapters, value.registers)
  }
}
