/*
 * Maps CannotClaimReasonEnum to and from a JSON string. Incoming strings go through safeValueOf,
 * and outgoing values use rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.CannotClaimReasonEnum

public object IdValueAdapter : Adapter<CannotClaimReasonEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CannotClaimReasonEnum {
    // The !! rejects a null string with a NullPointerException.
    val string = reader.nextString()!!
    return CannotClaimReasonEnum.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CannotClaimReasonEnum,
  ) {
    writer.value(value.rawValue)
  }
}
