/*
 * Converts the charging preferences of a legacy battery device between JSON and
 * GetLegacyBatteryTelemetryQuery.ChargingPreferences: minimumSocPercentage and
 * maximumSocPercentage, both nullable Ints. DeviceDetailsAdapter reaches it through
 * obj().nullable(), so it reads and writes only the fields inside an object that is already open.
 */
package app.graphql.adapter5

import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object SocLimitsAdapter : Adapter<GetLegacyBatteryTelemetryQuery.ChargingPreferences> {
    private val RESPONSE_NAMES =
        listOf("minimumSocPercentage", "maximumSocPercentage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLegacyBatteryTelemetryQuery.ChargingPreferences {
        // No range or ordering check is made, and values are kept as read. A missing or JSON-null
        // key leaves its value null, so input with a maximum of 80 and no minimum gives (null,
        // 80).
        var minimumsocpercentage: Int? = null
        var maximumsocpercentage: Int? = null

        // Each branch assigns, so a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> minimumsocpercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> maximumsocpercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetLegacyBatteryTelemetryQuery.ChargingPreferences(
            minimumSocPercentage = minimumsocpercentage,
            maximumSocPercentage = maximumsocpercentage
        )
    }

    /**
     * Both keys are always written, with JSON null for a missing limit.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLegacyBatteryTelemetryQuery.ChargingPreferences,
    ) {
        writer.name("minimumSocPercentage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumSocPercentage)

        writer.name("maximumSocPercentage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumSocPercentage)
    }
}
