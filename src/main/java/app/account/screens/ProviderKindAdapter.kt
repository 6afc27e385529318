/*
 * Converts the DirectDebitInstructionStatus enum to and from a JSON string. fromJson passes the
 * string token to safeValueOf, and toJson writes rawValue, so the same text is used in both
 * directions.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.DirectDebitInstructionStatus

public object ProviderKindAdapter : Adapter<DirectDebitInstructionStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DirectDebitInstructionStatus {
    // The !! throws on a JSON null token, so this adapter suits non-null fields only.
    val rawValue = reader.nextString()!!
    return DirectDebitInstructionStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DirectDebitInstructionStatus,
  ) {
    writer.value(value.rawValue)
  }
}
