/*
 * Converts the DalvozaRewardStatus enum to and from its JSON string form for Apollo. It reads a
 * string token and maps it through safeValueOf, and it writes the enum's rawValue back out.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.config.flags.DalvozaRewardStatus

/**
 * An adapter for [DalvozaRewardStatus].
 */
public object ValueEnumAdapter : Adapter<DalvozaRewardStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DalvozaRewardStatus {
    // The !! throws a NullPointerException if nextString returns null. Any non-null string is
    // passed straight to safeValueOf for matching.
    return DalvozaRewardStatus.safeValueOf(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DalvozaRewardStatus,
  ) {
    writer.value(value.rawValue)
  }
}
