/*
 * Converts an Event between JSON and its model, reading four nullable fields in any order.
 * DateTimeAdapter parses the two timestamps as kotlin.time.Instant. They are then converted to the
 * kotlinx.datetime Instant the model holds, and converted back on write.
 */
package app.graphql.adapters2

import account.tariffcodes.ZenvoLorEventsQuery.Event
import app.graphql.scalars.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toStdlibInstant

internal object EventWindowAdapter : Adapter<Event> {
  /**
   * The positions in this list are the branch numbers in fromJson, so reordering it without
   * changing the when branches would put values into the wrong variables.
   */
  private val RESPONSE_FIELDS = listOf("id", "code", "startAt", "endAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Event {
    var eventId: Int? = null
    var code: String? = null
    var startAt: kotlin.time.Instant? = null
    var endAt: kotlin.time.Instant? = null

    // Each key is matched against RESPONSE_FIELDS, and any result other than 0 to 3 ends the loop.
    // Fields whose keys never appear stay null.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> eventId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> startAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> endAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Null timestamps stay null through the ?. conversion. No field goes through missingField, so
    // an empty object gives an Event with every field null.
    return Event(
        id = eventId,
        code = code,
        startAt = startAt?.toDeprecatedInstant(),
        endAt = endAt?.toDeprecatedInstant()
    )
  }

  /**
   * Writes all four keys on every call, with nulls as JSON null, in the order of RESPONSE_FIELDS.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Event) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("startAt")
    // The model's Instant is converted back to kotlin.time.Instant here, because DateTimeAdapter
    // works on that type.
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startAt?.toStdlibInstant())
    writer.name("endAt")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.endAt?.toStdlibInstant())
  }
}
