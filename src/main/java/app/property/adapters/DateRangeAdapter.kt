/*
 * Reads and writes the startAt and endAt bounds of an interval measurement as
 * OnIntervalMeasurementType, passing both through the a_2 adapter. MeasurementValueAdapter calls
 * fromJson only after rewinding the node object it has already read, so these fields sit in the
 * node's own JSON object rather than in a nested one. toJson likewise appends them to the object
 * that adapter is writing.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.property.adapters

import J4.a_2
import kotlin.time.Instant
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.zallaria.GetZallaRiaQuery.OnIntervalMeasurementType

object DateRangeAdapter: Adapter<OnIntervalMeasurementType> {
  private val RESPONSE_NAMES = listOf("startAt", "endAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnIntervalMeasurementType {
    var startAt: Instant? = null
    var endAt: Instant? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> startAt = a_2.fromJson(reader, customScalarAdapters)
        1 -> endAt = a_2.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either bound is missing, missingField throws, so any value this returns has both ends of
    // the range.
    if (startAt == null) {
      missingField(reader, "startAt")
    }
    if (endAt == null) {
      missingField(reader, "endAt")
    }
    return OnIntervalMeasurementType(
      startAt = startAt,
      endAt = endAt
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnIntervalMeasurementType
  ) {
      writer.name("startAt")
      a_2.toJson(writer, customScalarAdapters, value.startAt)

      writer.name("endAt")
      a_2.toJson(writer, customScalarAdapters, value.endAt)
  }
}
