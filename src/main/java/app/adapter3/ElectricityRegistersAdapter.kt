/*
 * Reads and writes the ElectricityRegisters fragment as a JSON object, handing each field to a
 * child adapter: RegisterAdapter for registers, LastReadingAdapter for the reading connection,
 * K4.a_2 for both dates and StringAdapter for id and __typename. fromJson collects fields in local
 * nullables and throws through missingField when a required one never arrived. toJson writes the
 * six keys in RESPONSE_NAMES order.
 */
package app.adapter3

import app.adapter3.ElectricityRegisters.LastReading
import app.adapter3.ElectricityRegisters.Register
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ElectricityRegistersAdapter: Adapter<ElectricityRegisters> {

  /**
   * The position of each name is the index that selectName returns and that the when branches
   * below match.
   */
  private val RESPONSE_NAMES = listOf("registers", "activeFrom", "activeTo", "lastReading", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityRegisters {
    var registers: List<Register?>? = null
    var activeFrom: kotlinx.datetime.LocalDate? = null
    var activeTo: kotlinx.datetime.LocalDate? = null
    var lastReading: LastReading? = null
    var id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer nullable() lets the whole list be null and the inner one lets each entry be
        // null, so [null, {...}] keeps a null first element.
        0 -> registers = RegisterAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> activeFrom = K4.a_2.fromJson(reader, customScalarAdapters)
        2 -> activeTo = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
        3 -> lastReading = LastReadingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so after these checks the compiler treats activeFrom, id and __typename
    // as non-null, while registers, activeTo and lastReading may stay null.
    if (activeFrom == null) missingField(reader, "activeFrom")
    if (id == null) missingField(reader, "id")
    if (__typename == null) missingField(reader, "__typename")
    return ElectricityRegisters(
        registers = registers,
        activeFrom = activeFrom,
        activeTo = activeTo,
        lastReading = lastReading,
        id = id,
        __typename = __typename)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityRegisters) {
    with(writer) {
      name("registers")
      RegisterAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.registers)
      name("activeFrom")
      K4.a_2.toJson(writer, customScalarAdapters, value.activeFrom)
      name("activeTo")
      K4.a_2.nullable().toJson(writer, customScalarAdapters, value.activeTo)
      name("lastReading")
      LastReadingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.lastReading)
      name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
