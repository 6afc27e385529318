/*
 * Sends a JoinZenvoLorEventInput as two required string fields, accountNumber and eventCode. The
 * caller must have opened the enclosing object.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.JoinZenvoLorEventInput

public object EventAdapter : Adapter<JoinZenvoLorEventInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JoinZenvoLorEventInput {
    // Always throws, because this input type is only written and never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JoinZenvoLorEventInput,
  ) {
    // Both fields are written unconditionally, in this order, with no Optional checks.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("eventCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventCode)
  }
}
