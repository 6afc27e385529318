/*
 * Maps IneligibilityReasonsEnum to and from its raw JSON string. safeValueOf handles reading and
 * rawValue handles writing.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.IneligibilityReasonsEnum

public object OwnerIdAdapter : Adapter<IneligibilityReasonsEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IneligibilityReasonsEnum {
    // Through !!, a null from the reader ends in a NullPointerException.
    val string = reader.nextString()!!
    return IneligibilityReasonsEnum.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IneligibilityReasonsEnum,
  ) {
    writer.value(value.rawValue)
  }
}
