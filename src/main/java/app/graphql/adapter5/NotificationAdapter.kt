/*
 * Maps a single device alert to and from Alert, which holds a message string and a publishedAt
 * Instant. The timestamp goes through DateTimeAdapter wrapped in nullable(), so a JSON null
 * becomes a null Instant instead of reaching that adapter.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import app.time.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import kotlin.time.Instant

object NotificationAdapter : Adapter<GetFentaNiaDeviceAlertsQuery.Alert> {
  private val FIELD_NAMES = listOf("message", "publishedAt")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaDeviceAlertsQuery.Alert {
    var message: String? = null
    var publishedAt: Instant? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // selectName skips keys it does not list, so an alert carrying extra fields still parses,
        // and any missing field is left null.
        1 -> publishedAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaDeviceAlertsQuery.Alert(
      message = message,
      publishedAt = publishedAt,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaDeviceAlertsQuery.Alert,
  ) {
    // Both keys are written for every alert, even when their values are null.
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("publishedAt")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.publishedAt)
  }
}
