/*
 * Converts the CannotClaimReason enum to and from its JSON string form for Apollo. It reads a
 * string token and maps it through safeValueOf, and it writes the enum's rawValue back out.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.config.flags.CannotClaimReason

/**
 * An adapter for [CannotClaimReason].
 */
public object TypeEnumAdapter : Adapter<CannotClaimReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CannotClaimReason {
    // The !! throws a NullPointerException if nextString returns null. Any non-null string is
    // passed straight to safeValueOf for matching.
    return CannotClaimReason.safeValueOf(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CannotClaimReason,
  ) {
    writer.value(value.rawValue)
  }
}
