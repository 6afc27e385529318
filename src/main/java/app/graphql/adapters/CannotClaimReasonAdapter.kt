/*
 * Converts the CannotClaimReason enum to and from a JSON string: reading maps the raw text through
 * safeValueOf, and writing emits the value's rawValue.
 */
package app.graphql.adapters

import app.config.flags.CannotClaimReason
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for [CannotClaimReason], as the offer fragment adapters beside it use (Apollo 4).
 */
public object CannotClaimReasonAdapter : Adapter<CannotClaimReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CannotClaimReason {
    // The !! fails on a null string, so a field that may be JSON null needs this adapter wrapped
    // in nullable().
    val rawValue = reader.nextString()!!
    return CannotClaimReason.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CannotClaimReason,
  ) {
    writer.value(value.rawValue)
  }
}
