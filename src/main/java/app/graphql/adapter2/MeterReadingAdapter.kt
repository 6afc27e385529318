/*
 * Reads and writes one Register: an obisCode string, activeFrom and activeTo values passed through
 * K4.a_2, and a nested readings object that EdgesAdapter2 handles. Every field is optional and
 * none is checked, so an absent or null key leaves that property null. RegistersAdapter2 applies
 * this adapter, wrapped in obj(), to each element of its registers array.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetElectricityMeterRegistersQuery.Readings
import app.energy.graphql.GetElectricityMeterRegistersQuery.Register

internal object MeterReadingAdapter : Adapter<Register> {
  /**
   * Positions 0 to 3 must line up with the when branches; reordering this list without them would
   * store values in the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("obisCode", "activeFrom", "activeTo", "readings")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Register {
    var obisCode: String? = null
    var activeFrom: kotlinx.datetime.LocalDate? = null
    var activeTo: kotlinx.datetime.LocalDate? = null
    var readings: Readings? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> obisCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // activeFrom and activeTo share the same K4.a_2 wrapped in nullable(), so a JSON null is
        // accepted here and stored as null.
        1 -> activeFrom = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
        2 -> activeTo = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
        // obj() supplies the braces around EdgesAdapter2's fields, and nullable() outside it lets
        // readings be null.
        3 -> readings = EdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Register(obisCode, activeFrom, activeTo, readings)
  }

  /**
   * toJson mirrors fromJson field for field, in the same order, writing every key even when its
   * value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Register) {
    writer.name("obisCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.obisCode)
    writer.name("activeFrom")
    K4.a_2.nullable().toJson(writer, customScalarAdapters, value.activeFrom)
    writer.name("activeTo")
    K4.a_2.nullable().toJson(writer, customScalarAdapters, value.activeTo)
    writer.name("readings")
    EdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.readings)
  }
}
