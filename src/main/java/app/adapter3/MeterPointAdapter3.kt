/*
 * Reads and writes GasRegisters, a gas meter point with registers, an active date range, its last
 * reading, an id and __typename. fromJson collects each field into a nullable local as its name
 * arrives, in any order. It hands nested values to ReadingNodeAdapter, EdgesAdapter and
 * DateAdapter, then checks the required fields before building the object. toJson writes all six
 * names in one fixed order and writes null values explicitly rather than skipping them.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import K4.DateAdapter
import kotlinx.datetime.LocalDate

internal object MeterPointAdapter3 : Adapter<GasRegisters> {
  /**
   * The index of each name must match its branch in fromJson. Reordering this list without
   * reordering the branches would store values in the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("registers", "activeFrom", "activeTo", "lastReading", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasRegisters {
    var registers: List<GasRegisters.Register>? = null
    var activeFrom: LocalDate? = null
    var activeTo: LocalDate? = null
    var lastReading: GasRegisters.LastReading? = null
    var id: String? = null
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The whole list may be null. Null entries are removed by filterNotNull, so [a, null, b]
        // becomes a two-element list, and toJson will not write the null back.
        0 -> registers = ((ReadingNodeAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        // activeFrom is read without the nullable wrapper that activeTo uses on the next line.
        1 -> activeFrom = DateAdapter.fromJson(reader, customScalarAdapters)
        2 -> activeTo = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj() consumes the object's braces around EdgesAdapter, which reads only the fields
        // inside them.
        3 -> lastReading = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only activeFrom, id and __typename are checked. registers, activeTo and lastReading stay
    // null when absent.
    if (activeFrom == null) {
      missingField(reader, "activeFrom")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return GasRegisters(
      registers = registers,
      activeFrom = activeFrom,
      activeTo = activeTo,
      lastReading = lastReading,
      id = id,
      __typename = __typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasRegisters
  ) {
    // Uses the same adapter chain as fromJson, so a non-null list is written with its elements and
    // a null list is written as JSON null.
    writer.name("registers")
    ((ReadingNodeAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.registers)
    writer.name("activeFrom")
    DateAdapter.toJson(writer, customScalarAdapters, value.activeFrom)
    writer.name("activeTo")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.activeTo)
    writer.name("lastReading")
    EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.lastReading)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
