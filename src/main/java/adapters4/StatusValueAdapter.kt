package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import types.RewardsEnrollmentStatus

public object StatusValueAdapter : Adapter<RewardsEnrollmentStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RewardsEnrollmentStatus {
    // Reading asserts a non-null string, so JSON null throws; other strings are resolved by
    // safeValueOf.
    val string = reader.nextString()!!
    return RewardsEnrollmentStatus.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RewardsEnrollmentStatus,
  ) {
    writer.value(value.rawValue)
  }
}
