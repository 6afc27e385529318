package adapters4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.energy.control.CannotClaimReasonEnum

public object IdValueAdapter : Adapter<CannotClaimReasonEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CannotClaimReasonEnum {
    // A null string throws at the assertion; every non-null string goes to safeValueOf without
    // checks here.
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
