package app.graphql.adapters

import app.config.flags.CannotClaimReason
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * An adapter for [CannotClaimReason], for the operations built with the apollo3 runtime.
 */
public object CannotClaimReasonAdapter : Adapter<CannotClaimReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CannotClaimReason {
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
