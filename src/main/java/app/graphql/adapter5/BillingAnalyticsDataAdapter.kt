/*
 * Maps the alert object described below through the app's own Adapters and DateTimeAdapter rather
 * than the library's built-in adapters.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import app.graphql.api.Adapters
import app.graphql.time.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes one alert of the alerts query: { message publishedAt }, both nullable.
 */
object BillingAnalyticsDataAdapter : Adapter<GetFentaNiaDeviceAlertsQuery.Alert> {
    private val RESPONSE_NAMES = listOf("message", "publishedAt")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFentaNiaDeviceAlertsQuery.Alert {
        var message: String? = null
        // publishedAt is parsed with DateTimeAdapter chosen directly here, rather than looked up
        // in customScalarAdapters by scalar type.
        var publishedAt: kotlin.time.Instant? = null
        // The loop label makes the else branch leave the while loop itself. Any index other than 0
        // or 1 ends reading, and fields not seen stay null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> publishedAt = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetFentaNiaDeviceAlertsQuery.Alert(message = message, publishedAt = publishedAt)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaDeviceAlertsQuery.Alert
    ) {
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("publishedAt")
        Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.publishedAt)
    }
}
