/*
 * Reads and writes RewardStatus as its raw JSON string. Parsing uses safeValueOf, and serialising
 * uses rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import types.RewardStatus

public object ModeValueAdapter : Adapter<RewardStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RewardStatus {
    // A null read throws here through !! instead of reaching the enum lookup.
    val string = reader.nextString()!!
    return RewardStatus.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RewardStatus,
  ) {
    writer.value(value.rawValue)
  }
}
