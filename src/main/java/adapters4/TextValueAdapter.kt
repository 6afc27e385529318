/*
 * Maps BroaderGroupRejectionReasonEnum to and from its raw JSON string. Reading uses safeValueOf,
 * and writing uses rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.BroaderGroupRejectionReasonEnum

public object TextValueAdapter : Adapter<BroaderGroupRejectionReasonEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BroaderGroupRejectionReasonEnum {
    // If the reader returns null, !! throws a NullPointerException before the enum lookup.
    val string = reader.nextString()!!
    return BroaderGroupRejectionReasonEnum.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BroaderGroupRejectionReasonEnum,
  ) {
    writer.value(value.rawValue)
  }
}
